/*
 * Shows a booking ride on a Google map and keeps the map in step with the ride's route pages and
 * the driver's live position. Ride, route, fence and attendance rows are read from the local
 * LitePal store. Route paths are fetched from the Directions web service in two chained
 * AsyncTasks. Car positions arrive through a Firebase child listener. onCreateView parses the
 * arguments and requests the map, and onMapReady then builds the route pager, the user marker and
 * the fences. Selecting a page sets routIndex, attaches the car listener for non-drivers and draws
 * that route; the listener is detached in onDestroyView.
 */
package com.garnolor.decibelmobilesolution.Booking

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.AsyncTask
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextPaint
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.Dash
import com.google.android.gms.maps.model.Dot
import com.google.android.gms.maps.model.Gap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PatternItem
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.firebase.database.ChildEventListener
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.garnolor.decibelmobilesolution.Attendance.AutoAttendance.UserLocationBackground
import com.garnolor.decibelmobilesolution.Booking.Adapter.BookingRideAdapter
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.AttendencePunchInDetailDT
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingDriverDetailbodyDT
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidePickUpDT
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRidedropOffDT
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingRouteDetailDT
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.BookingUserLatLongDT
import com.garnolor.decibelmobilesolution.DataTypes.CoreDTs.GeoMarkedAttendanceDT
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppConstants
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.Events
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.GlobalBus
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.LabelsController
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MainActivity
import com.garnolor.decibelmobilesolution.MainControllers.Helpers.MockLocationHandler
import com.garnolor.decibelmobilesolution.MainControllers.ServiceHandlers.BookingServiceFragment
import com.garnolor.decibelmobilesolution.R
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.orhanobut.logger.Logger
import com.pixplicity.easyprefs.library.Prefs
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayList
import java.util.Arrays
import java.util.Calendar
import java.util.HashMap

import org.greenrobot.eventbus.Subscribe
import org.json.JSONObject
import org.litepal.crud.DataSupport

/**
 * A fragment that acts as the map-ready callback, the date-picker listener and the polyline click
 * listener. It assumes its host activity is MainActivity, because several methods cast to it
 * without checking.
 */
class MapBookingFragment : BookingServiceFragment(), OnMapReadyCallback,
    DatePickerDialog.OnDateSetListener, GoogleMap.OnPolylineClickListener {
    private lateinit var mMap: GoogleMap
    var title = ""
    var empIndex: String = ""
    var isInFence: String = ""
    var latlngTodo: String = ""
    var menu_index = 0
    lateinit var adapter: BookingRideAdapter
    var countDownTimer: CountDownTimer? = null


    /**
     * These hold the route markers and the polylines drawn by showPathNew, so that the animator
     * can copy points from the gray line into the black line.
     */
    private var originMarker: Marker? = null
    private var destinationMarker: Marker? = null
    private var grayPolyline: Polyline? = null
    private var blackPolyline: Polyline? = null

    /**
     * This is the car marker and the two most recent positions that updateCarLocation interpolates
     * between. previousLatLng is null until the first position arrives, and that first fix is
     * placed without animation.
     */
    private var movingCabMarker: Marker? = null
    private var previousLatLng: LatLng? = null
    private var currentLatLng: LatLng? = null

    var myLocation: Location? = null
    var locationPermission = false

    /**
     * rideIndex comes from the TITLE argument and selects every ride, fence and route query.
     * routIndex follows the page currently selected in the route pager.
     */
    private var rideIndex: String = ""
    private var routIndex: String = ""

    var database: FirebaseDatabase? = null
    var index = 0

    /**
     * This is the gap-then-dot pattern used for dotted routes. onPolylineClick checks it for DOT
     * to switch a line between dotted and solid.
     */
    private val PATTERN_POLYLINE_DOTTED = Arrays.asList(GAP, DOT)

    private var runnable: Runnable? = null
    var polylineFinal: Polyline? = null


    /**
     * ButterKnife fills these views in onCreateView. They must be bound before onMapReady calls
     * loadRoutData, which sets the pager adapter and the tab mediator.
     */
    @BindView(R.id.view_pager)
    lateinit var view_pager: ViewPager2

    @BindView(R.id.tab_layout)
    lateinit var tab_layout: TabLayout

    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    /**
     * Read from BookingController in onCreateView. The driver type gets the car icon for its own
     * position; every other type gets the user pin and the tracked cab of the ride's driver.
     */
    private var employeeType: Int = 0
    /**
     * When this and the pickup fence are both set, setMarkerFocus also requests a route from this
     * point to the pickup.
     */
    var driverLiveLatLng: LatLng? = null
    /**
     * This is the reference and listener attached by showMovingCab. They are kept so
     * removeCarListener can detach them before a new route is followed or the view is destroyed.
     */
    private var carReference: DatabaseReference? = null
    private var carListener: ChildEventListener? = null


    /**
     * Checks location access, then reports the location state to the user through a snackbar, and
     * starts UserLocationBackground only when permission, internet and GPS are all available. Any
     * exception is printed and ignored.
     */
    private fun initLocation() {
        try {
            // The request path runs only when neither fine nor coarse permission is granted. It
            // asks for fine permission with request code 1 on the shared activity and returns, so
            // the checks below wait for a later onResume.
            if (ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(context!!, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(
                    MainActivity.activity, arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION),
                    1
                )
                return
            }
            // When a mock location is reported, only a snackbar is shown and Dexter is not
            // consulted.
            if (MockLocationHandler.isMockLocationOn(activity)) {
                (MainActivity.activity as MainActivity).messageSnackBar(label.mock_location_on)
            } else {
                // Dexter checks fine permission again. Only the granted callback goes on to the
                // internet and GPS checks, and the rationale callback does nothing.
                Dexter.withActivity(MainActivity.activity)
                    .withPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    .withListener(object : PermissionListener {
                        override fun onPermissionGranted(response: PermissionGrantedResponse) {
                            try {
                                if (AppHelper.isConnectedToInternet(
                                        this@MapBookingFragment.requireActivity(),
                                        true
                                    )
                                ) {
                                    // With GPS off the user is told and no work is started.
                                    // Otherwise a progress message is shown before
                                    // UserLocationBackground is constructed with null.
                                    if (AppHelper.isGPSDisable(activity)) {
                                        (MainActivity.activity as MainActivity).messageSnackBar(
                                            label.gps_is_off
                                        )
                                    } else {
                                        (MainActivity.activity as MainActivity).messageSnackBar(
                                            LabelsController.we_are_getting
                                        )
                                        UserLocationBackground(null)
                                    }
                                } else {
                                    (MainActivity.activity as MainActivity).messageSnackBar(
                                        LabelsController.check_your_internet
                                    )
                                }
                            } catch (ex: Exception) {
                            }
                        }

                        override fun onPermissionDenied(response: PermissionDeniedResponse) {
                            (MainActivity.activity as MainActivity).messageSnackBar(
                                LabelsController.no_permission_for_location
                            )
                        }

                        override fun onPermissionRationaleShouldBeShown(
                            permission: PermissionRequest,
                            token: PermissionToken
                        ) {
                        }
                    }).check()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.d("is_in_me_1")
    }

    /**
     * initLocation runs on every resume, so permission, mock and GPS state are checked again each
     * time the user comes back to this screen.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity?)!!.setTitleBar(title, true, false, this, true)
        initLocation();
    }

    /**
     * Inflates the layout, binds the views, asks the child SupportMapFragment for the map
     * asynchronously, and reads the arguments. The map callback needs rideIndex, so it must be
     * parsed here before onMapReady can run.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.fragment_booking_map, container, false)
        // Binding must come before getMapAsync, because onMapReady uses the bound pager and tab
        // views.
        ButterKnife.bind(this, view)
        (childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment?)!!.getMapAsync(this)

        // Without arguments, menu_index stays 0, rideIndex stays empty and employeeType stays 0.
        val args = arguments
        if (args != null) {
            menu_index = args.getInt("com.ncapdevi.sample.argsInstance", 0)
            // A TITLE of "R7,Morning" sets rideIndex to "R7" and title to "Morning". A TITLE
            // without a comma is used whole as the title, and rideIndex stays empty. Parts after a
            // second comma are ignored.
            title = if (args.getString("TITLE", "").contains(",")) {
                rideIndex = args.getString("TITLE", "").split(",").toTypedArray()[0]
                args.getString("TITLE", "").split(",").toTypedArray()[1]
            } else {
                args.getString("TITLE", "")
            }

            // Hides the activity's bottom bar while this map is shown. A missing bar or a
            // different host activity is caught silently.
            try {
                (activity as MainActivity?)!!.mBottomBar!!.visibility = View.GONE
            } catch (ex: java.lang.Exception) {
            }
            employeeType = BookingController.getEmployeeType()

        }
        // showMovingCab returns early if this is null, so live tracking depends on this
        // assignment.
        database = FirebaseDatabase.getInstance()


        return view
    }


    /**
     * gets called when the map is ready to be used.
     * @param googleMap instance of GoogleMap class.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        // mMap must be set first, because loadRoutData, the marker drawing and the fences all draw
        // on it.
        mMap = googleMap
        loadRoutData()
        // The marker methods call mMap.clear(), so the fences are drawn after them to survive.
        // Drivers get a car icon at their stored position and other users get a pin.
        if (employeeType == AppConstants.BOOKING_DRIVER_TYPE)
            drawDriverMarker()
        else
            drawMarker()
        showRouteFences()
    }

    /**
     * For the current ride, each pickup fence and then each drop-off fence with a latitude gets a
     * titled marker and an 80-meter teal circle. Each fence has its own try, so one unparsable
     * coordinate skips only that fence.
     */
    private fun showRouteFences() {
        val options = MarkerOptions()
        //Pick Up Fences
        try {
            // The query runs twice, once to test for rows and once to iterate. An empty result
            // draws nothing.
            if (DataSupport.where("bookingRideIndex = ? ", rideIndex)
                    .find(BookingRidePickUpDT::class.java).size > 0
            ) {
                for (fence in DataSupport.where("bookingRideIndex = ? ", rideIndex)
                    .find(BookingRidePickUpDT::class.java)) {
                    try {
                        if (!fence.latitude.isEmpty()) {
                            val latitude = fence.latitude.toDouble()
                            val longitude = fence.longituted.toDouble()
                            val latLng = LatLng(latitude, longitude)
                            options.position(latLng)
                            options.title(fence.point)
                            options.snippet(fence.address.trim { it <= ' ' })
                            // One MarkerOptions object is reused for every fence, and each field
                            // is set again before each addMarker. The anchor places the point near
                            // the bottom center of the icon, so a pin tip sits on the coordinate.
                            options.anchor(0.5f, 0.907f)

                            mMap!!.addMarker(options)
                            // The radius is in meters, and a zero stroke width draws only the
                            // fill.
                            val bankCircle =
                                CircleOptions().center(latLng).radius(80.0).strokeWidth(0f)
                                    .fillColor(activity!!.resources.getColor(R.color.teal_green))
                            mMap.addCircle(bankCircle)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        //Drop Off Fences
        try {
            // Drop-off fences use the same marker options object and the same styling as pickups,
            // so the two kinds look the same on the map.
            if (DataSupport.where("bookingRideIndex = ? ", rideIndex)
                    .find(BookingRidedropOffDT::class.java).size > 0
            ) {
                for (fence in DataSupport.where("bookingRideIndex = ? ", rideIndex)
                    .find(BookingRidedropOffDT::class.java)) {
                    try {
                        if (!fence.latitude.isEmpty()) {
                            val latitude = fence.latitude.toDouble()
                            val longitude = fence.longituted.toDouble()
                            val latLng = LatLng(latitude, longitude)
                            options.position(latLng)
                            options.title(fence.point)
                            options.snippet(fence.address.trim { it <= ' ' })
                            options.anchor(0.5f, 0.907f)
                            mMap!!.addMarker(options)
                            val bankCircle =
                                CircleOptions().center(latLng).radius(80.0).strokeWidth(0f)
                                    .fillColor(activity!!.resources.getColor(R.color.teal_green))
                            mMap.addCircle(bankCircle)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Jumps the camera to the point without animation and keeps the current zoom.
     */
    private fun moveCamera(latLng: LatLng) {
        mMap.moveCamera(CameraUpdateFactory.newLatLng(latLng))
    }

    /**
     * Zooms into the given location.
     * @param latLng location to zoom into.
     */
    private fun animateCamera(latLng: LatLng) {
        // The zoom of 15.5 is fixed, so every call ends at the same street-level scale whatever
        // the zoom was before.
        val cameraPosition = CameraPosition.Builder().target(latLng).zoom(15.5f).build()
        mMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
    }

    /**
     * Moves and zooms the camera to the given location.
     * @param latLng location to show.
     */
    private fun showDefaultLocationOnMap(latLng: LatLng) {
        // The instant move centers the point first, and the animation then only changes the zoom.
        moveCamera(latLng)
        animateCamera(latLng)
    }

    /**
     * Starts following the driver of the given ride and route. It finds the driver's employee
     * index in the local store, turns it into a booking user name, and listens for that user's
     * tracking node in Firebase. Each change moves the car marker through updateCarLocation.
     */
    fun showMovingCab(_rideIndex: String, routIndex: String) {
        try {
            Logger.d("driver_id_1_" + _rideIndex + "__" + routIndex);
            // Any earlier listener is detached first, so switching pages leaves at most one car
            // listener active.
            removeCarListener()

            // When no driver row matches the ride and route, findFirst yields null. The
            // dereference then throws and the outer catch ends the method before anything is
            // attached.
            var driverEmployeeIndex =
                DataSupport.where("rideIndex = ? AND routIndex = ?", _rideIndex, routIndex)
                    .findFirst(BookingDriverDetailbodyDT::class.java).employeeIndex.toInt();
            val userNameForBooking = AppHelper.getUserNameForBooking(driverEmployeeIndex)
            Logger.d("driver_id_2_" + userNameForBooking);

            // The database is set in onCreateView. Without it, tracking is skipped.
            if (database == null)
                return;

            // The path is root, then the firebase_username and firebase_uuid string resources,
            // then "tracking", "user" and the driver's user name. The child events fire for its
            // latitude, longitude and time fields.
            val reference =
                database!!.getReference().child(MainActivity.activity.getString(R.string.firebase_username))
                    .child(MainActivity.activity.getString(R.string.firebase_uuid)).child("tracking")
                    .child("user").child(userNameForBooking)
            // One object gathers fields across separate change events. A latitude-only change is
            // combined with the last longitude and time seen by this listener.
            val post = BookingUserLatLongDT()
            // The one-time read registers a success callback with an empty body. Only the child
            // listener below updates the map.
            reference.get().addOnSuccessListener(object : OnSuccessListener<DataSnapshot> {
                override fun onSuccess(dataSnapshot: DataSnapshot?) {
                }
            })
            carReference = reference
            // Only onChildChanged does work. Values that exist when the listener attaches arrive
            // as additions and are ignored, so the car appears only after the first change.
            carListener = reference.addChildEventListener(object : ChildEventListener {
                override fun onChildAdded(dataSnapshot: DataSnapshot, previousChildName: String?) {

                }

                // Each call carries a single field, matched by key regardless of case. It then
                // tries to apply the combined position.
                override fun onChildChanged(snapshot: DataSnapshot, previousChildName: String?) {

                    try {
                        // A value that is not a Double makes the cast throw. The exception is
                        // caught, and that field keeps its earlier value.
                        if (snapshot.key.equals("longitude", ignoreCase = true)) {
                            post.driver_Longitude = snapshot.value as Double
                            Logger.d("getting_longitude_1_" + (snapshot.value as Double))

                        }
                        if (snapshot.key.equals("latitude", ignoreCase = true)) {
                            post.driver_Lat = snapshot.value as Double
                            Logger.d("getting_latitude_1_" + (snapshot.value as Double))

                        }
                        // The time is stored as the string form of whatever value the node holds.
                        if (snapshot.key.equals("time", ignoreCase = true)) {
                            Logger.d("getting_time_1_" + snapshot.value)
                            post.time = java.lang.String.valueOf(snapshot.value)
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }

                    try {
                        if (post != null) {
                            Logger.d(
                                "is_in_car_ " + post.driver_Lat + " | " + post.driver_Longitude + " | " + post.time
                            )
                            // A position is applied only when the time, the latitude text and the
                            // longitude text each differ from the last applied values. Those
                            // values live in the companion object, so they carry over to later
                            // instances of this fragment.
                            if (post.time != null && !previousCarUpdateTime.equals(
                                    post.time,
                                    ignoreCase = true
                                ) && !previousCarUpdateLat.equals("" + post.driver_Lat, ignoreCase = true) && !previousCarUpdateLon.equals(
                                    "" + post.driver_Longitude,
                                    ignoreCase = true
                                )
                            ) {
                                Logger.d(
                                    "is_in_car_1 " + post.driver_Lat + " | " + post.driver_Longitude + " | " + post.time
                                )
                                // A missing coordinate makes the non-null assertion throw. The
                                // outer catch then skips the update without recording it.
                                updateCarLocation(
                                    LatLng(
                                        post.driver_Lat!!.toDouble(),
                                        post.driver_Longitude!!.toDouble()
                                    )
                                )
                                // These values are recorded only after a successful update, so a
                                // failed update can be retried on the next change.
                                previousCarUpdateTime = post.time!!
                                previousCarUpdateLat = "" + post.driver_Lat
                                previousCarUpdateLon = "" + post.driver_Longitude
                            }
                        }
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }

                }

                override fun onChildRemoved(snapshot: DataSnapshot) {

                }

                override fun onChildMoved(snapshot: DataSnapshot, previousChildName: String?) {

                }

                override fun onCancelled(error: DatabaseError) {}
            })
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A thin wrapper that passes the position straight to updateCarLocation.
     */
    private fun runMyCar(latLng: LatLng) {
        updateCarLocation(latLng)
    }


    /**
     * Clears the map and puts the driver's car icon at the position stored in Prefs, zoomed to
     * level 10. It does nothing if the map is not ready yet.
     */
    private fun drawDriverMarker() {

        // The stored values fall back to the app's default coordinates, so a marker is drawn even
        // when no location has been saved yet.
        var lat: Float =
            Prefs
                .getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
        var lng: Float =
            Prefs
                .getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);

        Logger.d("lat: " + lat + " long:" + lng);

        // This check allows the method to run before onMapReady without throwing on the
        // uninitialized lateinit map.
        if (::mMap.isInitialized) {
            // Clearing removes every marker, circle and polyline, including fences and routes.
            // onMapReady calls this before showRouteFences for that reason.
            mMap.clear()
            var currentLatLng: LatLng = LatLng(lat.toDouble(), lng.toDouble())
            val options = MarkerOptions()
            options.position(currentLatLng)
            options.title("You")
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_car_new))
            options.anchor(0.5f, 0.907f)
            mMap.addMarker(options)
            Logger.d("menu_index_ " + menu_index);

            // Zoom 10 shows a wide area around the user, unlike the closer zoom that
            // setMarkerFocus uses for a route.
            val cameraPosition =
                CameraUpdateFactory.newLatLngZoom(currentLatLng, 10f)
            mMap.animateCamera(cameraPosition)
        }
    }

    /**
     * Same flow as drawDriverMarker, but with the user pin icon. onDateSet uses it to redraw the
     * user's own position after clearing the map.
     */
    private fun drawMarker() {

        var lat: Float =
            Prefs
                .getFloat(AppConstants.USER_LATITUDE, AppConstants.USER_DEFAULT_LATITUDE);
        var lng: Float =
            Prefs
                .getFloat(AppConstants.USER_LONGITUDE, AppConstants.USER_DEFAULT_LONGITUDE);

        Logger.d("lat: " + lat + " long:" + lng);

        if (::mMap.isInitialized) {
            mMap.clear()
            var currentLatLng: LatLng = LatLng(lat.toDouble(), lng.toDouble())
            val options = MarkerOptions()
            options.position(currentLatLng)
            options.title("You")
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user))
            options.anchor(0.5f, 0.907f)
            mMap.addMarker(options)
            Logger.d("menu_index_ " + menu_index);

            val cameraPosition =
                CameraUpdateFactory.newLatLngZoom(currentLatLng, 10f)
            mMap.animateCamera(cameraPosition)
        }
    }


    /**
     * Without either location permission it returns silently. Otherwise it turns on the map's
     * my-location layer and pins the last known fix from the best provider.
     */
    private fun getMyLocation() {
        if (ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Enabling the layer requires the permission checked above, which is why the early return
        // comes first.
        mMap!!.setMyLocationEnabled(true)
        try {
            val locationManager =
                activity!!.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Passing false lets disabled providers be chosen too. A null provider or a null
            // last-known fix throws, and the empty catch swallows it, so no pin is added.
            val lastKnownLocation =
                locationManager.getLastKnownLocation(locationManager.getBestProvider(Criteria(), false)!!)
            val latLng = LatLng(lastKnownLocation!!.latitude, lastKnownLocation.longitude)
            val options = MarkerOptions()
            options.position(latLng)

            Logger.d("latlong" + lastKnownLocation.latitude)
            Logger.d("latlong" + lastKnownLocation.longitude)
            options.title("you")
            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user))
            options.anchor(0.5f, 0.907f)
            mMap!!.addMarker(options)

        } catch (ex: java.lang.Exception) {
        }
    }


    /**
     * Fits the camera to all points, then draws a gray route with a black copy that grows along
     * it. Round markers are placed at the first and last points. The list must hold at least one
     * point, because the bounds builder and the indexing fail on an empty list.
     */
    private fun showPathNew(latLngList: ArrayList<LatLng>) {
        val builder = LatLngBounds.Builder()
        for (point in latLngList) {
            builder.include(point)
        }
        // The bounds include every point, and the padding of 2 pixels keeps them just inside the
        // view.
        val bounds = builder.build()
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 2))
        val polylineOptions = PolylineOptions()
        polylineOptions.color(Color.GRAY)
        polylineOptions.width(5f)
        polylineOptions.addAll(latLngList)
        // The gray line holds the full path. The black line starts with no points and is filled
        // from the gray one by the animator below.
        grayPolyline = mMap.addPolyline(polylineOptions)
        val blackPolylineOptions = PolylineOptions()
        blackPolylineOptions.color(Color.BLACK)
        blackPolylineOptions.width(5f)
        blackPolyline = mMap.addPolyline(blackPolylineOptions)
        originMarker = addOriginDestinationMarkerAndGet(latLngList[0])
        originMarker?.setAnchor(0.5f, 0.5f)
        destinationMarker =
            addOriginDestinationMarkerAndGet(latLngList[latLngList.size - 1])
        destinationMarker?.setAnchor(
            0.5f,
            0.5f
        )
        // The animator's value is read as a whole percentage, and each step copies that share of
        // the gray points into the black line.
        val polylineAnimator = AnimationUtils().polylineAnimator()
        polylineAnimator.addUpdateListener { valueAnimator ->
            val percentValue = valueAnimator.animatedValue as Int
            // With 40 gray points and a value of 25, the index is 40 × 0.25 = 10. The black line
            // then shows points 0 to 9. At 100, it shows the whole path.
            val index = (grayPolyline!!.points.size * (percentValue / 100.0f)).toInt()
            blackPolyline?.points = grayPolyline!!.points.subList(0, index)
        }
        polylineAnimator.start()

    }

    /**
     * Moves the car marker to a new position. The first fix places it directly. Later fixes
     * animate from the previous position, turning the icon to face the direction of travel.
     */
    private fun updateCarLocation(latLng: LatLng) {

        // The marker is created once and then reused for every later update.
        if (movingCabMarker == null) {
            Logger.d("latnnnnn 1 " + latLng.latitude)
            Logger.d("latnnnnn_longnnn 1 " + latLng.longitude)
            movingCabMarker = addCarMarkerAndGet(latLng)
        }
        // On the first fix, previous and current are the same point, so there is nothing to
        // animate or rotate.
        if (previousLatLng == null) {
            Logger.d("latnnnnn 2 " + latLng.latitude)
            Logger.d("latnnnnn_longnnn 2 " + latLng.longitude)
            currentLatLng = latLng
            previousLatLng = currentLatLng
            movingCabMarker!!.position = latLng
            movingCabMarker!!.setAnchor(
                0.5f,
                0.5f
            )
        } else {
            Logger.d("latnnnnn 3 " + latLng.latitude)
            Logger.d("latnnnnn_longnnn 3 " + latLng.longitude)
            // The old current position becomes the start of the animation, and the new point
            // becomes its end.
            previousLatLng = currentLatLng
            currentLatLng = latLng
            val valueAnimator = AnimationUtils().carAnimator()
            valueAnimator.addUpdateListener { valueAnimator ->
                if (currentLatLng != null && previousLatLng != null) {
                    // Linear interpolation: with previous (10.0, 20.0), current (10.2, 20.4) and a
                    // fraction of 0.5, the marker sits at (10.1, 20.2).
                    val multiplier = valueAnimator.animatedFraction
                    val nextLocation = LatLng(
                        multiplier * currentLatLng!!.latitude + (1 - multiplier) * previousLatLng!!.latitude,
                        multiplier * currentLatLng!!.longitude + (1 - multiplier) * previousLatLng!!.longitude
                    )
                    movingCabMarker!!.position = nextLocation
                    // The heading is taken from the start point to the interpolated point, so it
                    // stays steady through one animation.
                    val rotation =
                        MapUtilsBooking().getRotation(
                            previousLatLng!!,
                            nextLocation
                        )
                    // A NaN result, as MapUtilsBooking may return when two points coincide, leaves
                    // the last heading in place.
                    if (!rotation.isNaN()) {
                        movingCabMarker!!.rotation = rotation
                    }
                    movingCabMarker!!.setAnchor(
                        0.5f,
                        0.5f
                    )
                }
            }
            valueAnimator.start()
        }
    }

    /**
     * The car bitmap comes from MapUtilsBooking. A flat marker lies on the map, so it rotates with
     * the map's bearing.
     */
    private fun addCarMarkerAndGet(latLng: LatLng): Marker? {
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromBitmap(MapUtilsBooking().getCarBitmap(context))
        return mMap.addMarker(
            MarkerOptions().position(latLng).flat(true).icon(bitmapDescriptor)
        )
    }

    /**
     * The same flat-marker setup is used for the route's start and end points.
     */
    private fun addOriginDestinationMarkerAndGet(latLng: LatLng): Marker? {
        val bitmapDescriptor =
            BitmapDescriptorFactory.fromBitmap(
                MapUtilsBooking().getOriginDestinationMarkerBitmap()
            )
        return mMap.addMarker(
            MarkerOptions().position(latLng).flat(true).icon(bitmapDescriptor)
        )
    }


    /**
     * Tags the polyline with the name and makes it dotted, then places a marker at the given
     * point. The marker carries the first word of the name on a car icon if last is true, or on a
     * green flag otherwise.
     */
    private fun stylePolygon(polyline: Polyline, latLng: LatLng, name: String, last: Boolean, c: Int) {
        polyline!!.tag = name
        var type = ""
        if (polyline.tag != null) {
            type = polyline.tag.toString()
        }
        // Dotted here matches PATTERN_POLYLINE_DOTTED, so a later click on this line makes it
        // solid.
        polyline!!.pattern = PATTERN_POLYLINE_DOTTED

        var latlng = LatLng(latLng.latitude, latLng.longitude)
        var options = MarkerOptions()
        options.position(latlng)
        options.title(name)

        options.snippet("Source to Destination ")

        // makeBitmap picks the flag only for "IN", so "OUT" yields the car icon.
        if (last) {
            options.icon(
                BitmapDescriptorFactory.fromBitmap(
                    makeBitmap(
                        "" + name.split(" ").toTypedArray()[0],
                        "OUT"
                    )
                )
            )
        } else {
            options.icon(
                BitmapDescriptorFactory.fromBitmap(
                    makeBitmap(
                        "" + name.split(" ").toTypedArray()[0],
                        "IN"
                    )
                )
            )
        }

        options.anchor(0.5f, 0.907f)
        mMap!!.addMarker(options)

    }


    /**
     * Draws attendance markers chosen by menu_index: 3 means this employee's records that are
     * outside a fence, 4 means all of this employee's records, and 8 means the punch-in and
     * punch-out points. Any other value draws every record. It does nothing until the map is
     * ready.
     */
    private fun drawMultipleMarker() {
        if (::mMap.isInitialized) {
            // getMessage calls this only when menu_index is 2, so that path always reaches the
            // final branch.
            if (menu_index == 3) {
                for (data in DataSupport.where(" isinfence = ?  AND employeeindex = ?", "0", empIndex)
                    .find(GeoMarkedAttendanceDT::class.java)) {
                    if (!data.latitude.isEmpty()) {
                        val latLng = LatLng(
                            java.lang.Double.parseDouble(data.latitude),
                            java.lang.Double.parseDouble(data.longitude)
                        )
                        val options = MarkerOptions()
                        options.position(latLng)
                        // loginTime must have at least three space-separated parts. For "X 09:15
                        // AM" the title ends "@09:15 AM". Fewer parts throw, and nothing in this
                        // branch catches it.
                        options.title(
                            data.employeename.trim { it <= ' ' } + " " + data.attendencetype + "@" + data.loginTime.split(
                                " "
                            ).toTypedArray()[1] + " " + data.loginTime.split(" ").toTypedArray()[2]
                        )
                        options.snippet(data.atDate.split(" ").toTypedArray()[0])
                        // The icon label is the second slash-separated part of the first
                        // space-separated token of atDate, so "a/b/c" gives "b". The attendance
                        // type picks a flag or a car icon.
                        options.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                makeBitmap(
                                    "" + data.atDate.split(" ").toTypedArray()[0].split("/")
                                        .toTypedArray()[1], data.attendencetype
                                )
                            )
                        )
                        options.anchor(0.5f, 0.907f)
                        mMap!!.addMarker(options)
                    }
                }
            } else if (menu_index == 4) {
                // Unlike case 3, this query has no fence filter, so both in-fence and out-of-fence
                // records for empIndex appear.
                for (data in DataSupport.where(" employeeindex = ?", empIndex)
                    .find(GeoMarkedAttendanceDT::class.java)) {
                    if (!data.latitude.isEmpty()) {
                        val latLng = LatLng(
                            java.lang.Double.parseDouble(data.latitude),
                            java.lang.Double.parseDouble(data.longitude)
                        )
                        val options = MarkerOptions()
                        options.position(latLng)
                        options.title(
                            data.employeename.trim { it <= ' ' } + " " + data.attendencetype + "@" + data.loginTime.split(
                                " "
                            ).toTypedArray()[1] + " " + data.loginTime.split(" ").toTypedArray()[2]
                        )
                        options.snippet(data.atDate.split(" ").toTypedArray()[0])
                        options.icon(
                            BitmapDescriptorFactory.fromBitmap(
                                makeBitmap(
                                    "" + data.atDate.split(" ").toTypedArray()[0].split("/")
                                        .toTypedArray()[1], data.attendencetype
                                )
                            )
                        )
                        options.anchor(0.5f, 0.907f)
                        mMap!!.addMarker(options)
                    }
                }
            } else if (menu_index == 8) {
                try {
                    // Only the first punch record is used. Any exception in this branch is
                    // swallowed, so a bad coordinate shows nothing at all.
                    if (DataSupport.findAll(AttendencePunchInDetailDT::class.java).size > 0) {
                        val punchInOut =
                            DataSupport.findFirst(AttendencePunchInDetailDT::class.java)
                        if (!punchInOut.inLatitude.isEmpty()) {
                            val latLng = LatLng(
                                java.lang.Double.parseDouble(punchInOut.inLatitude),
                                java.lang.Double.parseDouble(punchInOut.inLongitude)
                            )
                            val options = MarkerOptions()
                            options.position(latLng)
                            options.title("Punch In " + punchInOut.punchInFence + "\n" + punchInOut.punchIn)
                            options.snippet(punchInOut.punchIn)
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user))
                            options.anchor(0.5f, 0.907f)
                            mMap!!.addMarker(options)
                            // The camera zooms to 17 on the punch-in point only. A punch-out
                            // marker is added without moving the camera.
                            val cameraPosition =
                                CameraUpdateFactory.newLatLngZoom(latLng, 17f)
                            mMap!!.animateCamera(cameraPosition)
                        }
                        if (!punchInOut.outLatitude.isEmpty()) {
                            val latLng = LatLng(
                                java.lang.Double.parseDouble(punchInOut.outLatitude),
                                java.lang.Double.parseDouble(punchInOut.outLongitude)
                            )
                            val options = MarkerOptions()
                            options.position(latLng)
                            options.title("Punch Out " + punchInOut.punchOutFence + "\n" + punchInOut.punchOut)
                            options.snippet(punchInOut.punchOut)
                            options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user))
                            options.anchor(0.5f, 0.907f)
                            mMap!!.addMarker(options)
                        }
                    }
                } catch (ex: java.lang.Exception) {
                }
            } else {
                // The default branch draws every stored attendance record with the plain user pin
                // instead of a labeled bitmap.
                for (data in DataSupport.findAll(GeoMarkedAttendanceDT::class.java)) {
                    if (!data.latitude.isEmpty()) {
                        val latLng = LatLng(
                            java.lang.Double.parseDouble(data.latitude),
                            java.lang.Double.parseDouble(data.longitude)
                        )
                        val options = MarkerOptions()
                        options.position(latLng)
                        options.title(
                            data.employeename.trim { it <= ' ' } + " " + data.attendencetype + "@" + data.loginTime.split(
                                " "
                            ).toTypedArray()[1] + " " + data.loginTime.split(" ").toTypedArray()[2]
                        )
                        options.snippet(data.atDate.split(" ").toTypedArray()[0])
                        options.icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_user))
                        options.anchor(0.5f, 0.907f)
                        mMap!!.addMarker(options)
                    }
                }
            }
        }
    }

    /**
     * Registering in onStart and unregistering in onStop limits bus events to the time the
     * fragment is visible.
     */
    override fun onStart() {
        super.onStart()
        GlobalBus.getBus().register(this)
    }

    override fun onStop() {
        super.onStop()
        GlobalBus.getBus().unregister(this)
    }

    /**
     * The Firebase listener is detached before the view goes away, so no later change can update
     * markers on a map that no longer exists.
     */
    override fun onDestroyView() {
        removeCarListener()
        super.onDestroyView()
    }

    /**
     * This is safe to call repeatedly. With no listener it only resets the fields to null.
     */
    private fun removeCarListener() {
        carListener?.let { carReference?.removeEventListener(it) }
        carListener = null
        carReference = null
    }

    /**
     * Redraws attendance markers on each fragment update event, but only when menu_index is 2.
     */
    @Subscribe
    fun getMessage(activityFragmentMessage: Events.FragmentUpdateMessage) {
        if (menu_index == 2) {
            drawMultipleMarker()
        }
    }

    /**
     * Clears the map, redraws the user's pin, and requests attendance positions with the chosen
     * day as both the start and the end of the range.
     */
    override fun onDateSet(view: DatePickerDialog, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val date = AppHelper.getFormatedDateForServer(dayOfMonth, monthOfYear, year)
        mMap!!.clear()
        drawMarker()
        callGetAttendanceMarkedPositions(null, date, date)
    }

    /**
     * The picker opens on today's date and reports the choice back to onDateSet through this
     * fragment.
     */
    fun openDateDialoge() {
        val now = Calendar.getInstance()
        val datePickerDialog =
            DatePickerDialog.newInstance(
                this,
                now[Calendar.YEAR],
                now[Calendar.MONTH],
                now[Calendar.DAY_OF_MONTH]
            )
        datePickerDialog.accentColor = activity!!.resources.getColor(R.color.teal_green)
        datePickerDialog.show(fragmentManager!!, "1")
    }

    /**
     * Draws the text at the top right of a flag ("IN") or car icon and returns the bitmap.
     */
    fun makeBitmap(text: String, In: String?): Bitmap {
        // Text size is 14 × density, so on a density of 2 the label is 28 pixels tall.
        val resources = context!!.resources
        val scale = resources.displayMetrics.density
        var bitmap: Bitmap?

        if (In!!.equals("IN", ignoreCase = true)) {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.flag_green)
        } else {
            bitmap = BitmapFactory.decodeResource(resources, R.drawable.ic_car_new)
        }
        // Canvas can draw only on a mutable bitmap, so the decoded resource is copied in ARGB_8888
        // form before drawing.
        bitmap = bitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)

        // paint defines the text color, size, typeface and shadow
        val color = TextPaint()
        color.textSize = 14 * scale
        color.color = Color.BLUE
        color.typeface = Typeface.create("Arial", Typeface.BOLD)
        color.setShadowLayer(1f, 0f, 1f, Color.WHITE)

        val bounds = Rect()
        color.getTextBounds(text, 0, text.length, bounds)
        // The text sits 12 pixels from the right edge and 5 pixels below the top, plus its own
        // height. For a 96-pixel-wide icon and 30-pixel-wide text, x is 96 − 30 − 12 = 54.
        canvas.drawText(
            text,
            (bitmap.width - bounds.width() - 12).toFloat(),
            (bounds.height() + 5).toFloat(),
            color
        )
        return bitmap
    }

    /**
     * A click switches the line between the dotted pattern and a solid stroke, then shows its tag
     * in a toast.
     */
    override fun onPolylineClick(polyline: Polyline) {
        // Lines with no pattern, or with a pattern that has no dot, become dotted. Dotted lines
        // lose their pattern.
        if (polyline.pattern == null || !polyline.pattern!!
                .contains(DOT)
        ) {
            polyline.pattern = PATTERN_POLYLINE_DOTTED
        } else { // The default pattern is a solid stroke.
            polyline.pattern = null

        }
        // An untagged line fails the non-null assertion, and the catch skips the toast.
        try {
            Toast.makeText(
                MainActivity.activity, "Route: " + polyline.tag!!.toString(),
                Toast.LENGTH_SHORT
            ).show()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    /**
     * Loads every route of the current ride into the pager. Selecting a page makes that route
     * current, follows its driver for non-driver users, and draws its path.
     */
    private fun loadRoutData() {
        val routList: MutableList<BookingRouteDetailDT> = ArrayList()
        routList.addAll(
            DataSupport
                .where("rideIndex = ?", rideIndex).find(BookingRouteDetailDT::class.java)
        )
        Logger.d("size " + routList.size + " rideIndex:" + rideIndex + " employeeType:" + employeeType)
        adapter = BookingRideAdapter(routList, activity!!, employeeType)
        view_pager.adapter = adapter
        // The callback is attached on every onMapReady call, and each selection then runs the
        // whole route-focus flow.
        view_pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Logger.d("Selected_Page " + position.toString())
                try {
                    // routIndex is updated before the car listener and the route drawing, because
                    // both read it.
                    routIndex = routList.get(position).routeIndex
                } catch (ex: java.lang.Exception) {
                }
                Logger.d("aya_3 " + routList.get(position).rideIndex + " : " + routList.get(position).routeIndex + " : " + routList.get(position).routeStatus)
                try {
                    // The selected route's status is saved through BookingController. Failures are
                    // ignored so the map update still happens.
                    BookingController.saveOrUpdateRouteButtonState(
                        routList.get(position).rideIndex,
                        routList.get(position).routeIndex,
                        routList.get(position).routeStatus
                    );
                } catch (ex: Exception) {

                }

                Logger.d(
                    "aya_1 " + BookingController.getRoutButtonStatus(
                        rideIndex,
                        routIndex
                    )
                );
                // Drivers do not track a cab. Every other employee type starts listening to the
                // driver of this ride and route.
                if (employeeType != AppConstants.BOOKING_DRIVER_TYPE) {
                    Logger.d("aya_4")
                    Logger.d(
                        "aya_2 " + BookingController.getRoutButtonStatus(
                            rideIndex,
                            routIndex
                        )
                    );
                    showMovingCab(rideIndex, routIndex);
                }
                // The list passed in is the same one the adapter shows, so the position indexes
                // the same route.
                setMarkerFocus(position, routList);
                try {
                    // The refresh is posted to run after the page callback returns, instead of
                    // changing the adapter during it.
                    view_pager!!.post(Runnable { adapter!!.notifyDataSetChanged() })
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }
        })
        // The tab strategy only logs, so tabs get no text and act as page indicators linked to the
        // pager.
        TabLayoutMediator(
            tab_layout,
            view_pager,
            true,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                Log.d("Selected_Tab", position.toString())
            }).attach()
    }

    /**
     * Zooms to the route's pickup point and requests driving directions. One request goes from the
     * driver's live position to the pickup, if that position is known, and one goes from pickup to
     * drop-off.
     */
    fun setMarkerFocus(position: Int, routList: MutableList<BookingRouteDetailDT>) {
        var startLatLng: LatLng? = null
        var endLatLng: LatLng? = null
        // A position past the end of the list returns without drawing anything.
        if (routList.size <= position) {
            return
        }
        try {
            val pickUpFence =
                DataSupport.where(
                    "bookingRideIndex = ? AND bookingRouteIndex = ?",
                    rideIndex, routList.get(position).getRouteIndex()
                )
                    .findFirst(BookingRidePickUpDT::class.java)

            // Without a pickup point, startLatLng stays null, so neither the camera move nor the
            // route request happens.
            if (pickUpFence != null && !pickUpFence.latitude.isEmpty()) {
                startLatLng = LatLng(
                    pickUpFence.latitude.toDouble(),
                    pickUpFence.longituted.toDouble()
                )
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            // A failed pickup lookup ends the method, so the drop-off is never queried.
            return
        }
        try {
            //set Live Driver Location
            if (startLatLng != null && driverLiveLatLng != null) {
                // Each request runs its own download and parse chain.
                val url = getDirectionsUrl(driverLiveLatLng!!, startLatLng)
                DownloadTask().execute(url)
            }
            // A drop-off lookup failure is caught, leaving endLatLng null, so only the camera move
            // happens.
            val dropOffFence =
                DataSupport.where(
                    "bookingRideIndex = ? AND bookingRouteIndex = ?",
                    rideIndex, routList.get(position).getRouteIndex()
                )
                    .findFirst(BookingRidedropOffDT::class.java)

            if (dropOffFence != null && !dropOffFence.latitude.isEmpty()) {
                endLatLng = LatLng(
                    dropOffFence.latitude.toDouble(),
                    dropOffFence.longituted.toDouble()
                )
            }
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        // Zoom 15 centers on the pickup point before the route line arrives.
        if (startLatLng != null) {
            val cameraPosition =
                CameraUpdateFactory.newLatLngZoom(startLatLng, 15f)
            mMap!!.animateCamera(cameraPosition)
            Logger.d(
                "StartLatLng: " + startLatLng.latitude + "-" + startLatLng.longitude + " EndLatlng: " + endLatLng?.latitude + "-" + endLatLng?.longitude
            );
            if (endLatLng != null) {
                // Whichever of the two route requests finishes last is the line left on the map,
                // because each parse removes the one drawn before.
                val url = getDirectionsUrl(startLatLng, endLatLng)
                DownloadTask().execute(url)
            }
        }
    }

    /**
     * Builds a Directions JSON request from two points. For origin (1.5, 2.5) and destination
     * (3.0, 4.0), the query is
     * "origin=1.5,2.5&destination=3.0,4.0&sensor=false&mode=driving&key=…". It is appended after
     * the base address and "json?". The key comes from a string resource.
     */
    private fun getDirectionsUrl(origin: LatLng, dest: LatLng): String {

        // Origin of route
        val str_origin: String =
            "origin=" + origin.latitude + "," + origin.longitude

        // Destination of route
        val str_dest: String =
            "destination=" + dest.latitude + "," + dest.longitude


        // Key
        val key: String =
            "key=" + resources.getString(R.string.google_maps_key)

        // Building the parameters to the web service
        val parameters: String = str_origin + "&" + str_dest + "&" + "sensor=false" + "&" + "mode=driving" + "&" + key

        // Output format
        val output: String = "json"

        // Building the url to the web service (the setting decibel.directions.url, a system property, names another address)
        val url: String = System.getProperty("decibel.directions.url", "https://maps.googleapis.com/maps/api/directions/") + "$output?$parameters"

        return url
    }

    /**
     * A method to download json data from url
     */
    @Throws(IOException::class)
    private fun downloadUrl(strUrl: String): String {
        // Stays empty if anything fails, because the catch below only logs. Callers then get an
        // empty string instead of an exception.
        var data: String = ""
        var iStream: InputStream? = null
        var urlConnection: HttpURLConnection? = null
        try {
            val url: URL = URL(strUrl)
            urlConnection = url.openConnection() as HttpURLConnection?
            if (urlConnection != null) {
                urlConnection.connect()
            }
            iStream = urlConnection!!.inputStream
            val br: BufferedReader = BufferedReader(InputStreamReader(iStream))
            val sb: StringBuffer = StringBuffer()
            var line: String? = ""
            // Lines are joined without separators, which keeps a JSON body valid but loses its
            // line breaks.
            while (br.readLine().also({ line = it }) != null) {
                sb.append(line)
            }
            data = sb.toString()
            br.close()
        } catch (e: Exception) {
            Log.d("Exception", e.toString())
        } finally {
            iStream?.close()
            urlConnection?.disconnect()
        }
        // The stream and connection are released in finally whether or not the read succeeded. A
        // failing close can still throw IOException to the caller.
        return data
    }

    /**
     * A class to download data from Google Directions URL
     */
    private inner class DownloadTask :
        AsyncTask<String, Void, String>() {
        // Downloading data in non-ui thread
        override fun doInBackground(vararg url: String): String? {

            // For storing data from web service
            var data: String = ""
            // Errors are logged and the empty string is returned, so the parser task always runs
            // and receives either JSON or an empty string.
            try {
                // Fetching the data from web service
                data = downloadUrl(url[0])
            } catch (e: Exception) {
                Log.d("Background Task", e.toString())
            }
            return data
        }

        // Executes in UI thread, after the execution of
        // doInBackground()
        override fun onPostExecute(result: String?) {
            super.onPostExecute(result)
            // The download result goes straight to parsing. An empty string makes the JSONObject
            // constructor throw, and the parse step then yields null.
            val parserTask: ParserTask = ParserTask()

            // Invokes the thread for parsing the JSON data
            parserTask.execute(result)
        }
    }

    /**
     * A class to parse the Google Directions in JSON format
     */
    private inner class ParserTask : AsyncTask<String, Int, List<List<HashMap<String, String>>>>() {
        // Parsing the data in non-ui thread
        override fun doInBackground(vararg jsonData: String): List<List<HashMap<String, String>>>? {
            // Returns null when the input is not JSON or DirectionsJSONParser throws.
            // onPostExecute then hits its null assertion and returns early.
            var jObject: JSONObject?
            var routes: List<List<HashMap<String, String>>>? = null
            try {
                // Each route from the parser is a list of maps with "lat" and "lng" strings.
                jObject = JSONObject(jsonData[0])
                val parser: DirectionsJSONParser = DirectionsJSONParser()

                // Starts parsing data
                routes = parser.parse(jObject)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return routes
        }

        // Executes in UI thread, after the parsing process
        override fun onPostExecute(result: List<List<HashMap<String, String>>>?) {
            // Runs on the UI thread. It removes the previous route line and keeps only the options
            // built for the last route in the result.
            var points: ArrayList<LatLng> = ArrayList()
            var lineOptions: PolylineOptions? = null
            // Traversing through all the routes
            try {
                // The old line is removed before parsing the new result. A failed result therefore
                // leaves no route on the map.
                polylineFinal?.remove()
                lineOptions = null
                var markerOptions: MarkerOptions = MarkerOptions();
                // Each pass rebuilds lineOptions, so only the last route is drawn. An empty result
                // leaves it null, the assertion throws, and the method returns before refreshing
                // the adapter.
                for (i in result!!.indices) {
                    try {
                        // Fetching i-th route
                        points = ArrayList()
                        lineOptions = PolylineOptions()
                        val path: List<HashMap<String, String>> = result[i]

                        // Fetching all the points in i-th route
                        for (j in path.indices) {
                            val point: HashMap<String, String> = path[j]
                            // A point without "lat" or "lng" throws. The inner catch abandons the
                            // rest of that route, but the points gathered so far are already in
                            // its options only if addAll was reached.
                            val lat: Double = point["lat"]!!.toDouble()
                            val lng: Double = point["lng"]!!.toDouble()
                            val position: LatLng = LatLng(lat, lng)
                            points.add(position)
                        }

                        // Adding all the points in the route to LineOptions
                        lineOptions.addAll(points)
                        lineOptions.width(9f)
                        lineOptions.color(Color.BLACK)
                        lineOptions.geodesic(true)
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                }

                // Drawing the last route's polyline in the Google Map
                polylineFinal = mMap.addPolyline(lineOptions!!)

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
                return
            }
            try {
                // The pager adapter is refreshed after the route appears. A failure here is
                // ignored.
                adapter!!.notifyDataSetChanged()
            } catch (ex: java.lang.Exception) {
            }
        }
    }

    /**
     * Holds shared constants and state. The car-update trackers and the fragment reference here
     * are shared by all instances, not held per fragment.
     */
    companion object {
        private val COLOR_BLACK_ARGB = 0xff000000.toInt()
        private val COLOR_WHITE_ARGB = 0xffffffff.toInt()
        private val COLOR_PURPLE_ARGB = 0xff81C784.toInt()
        private val COLOR_ORANGE_ARGB = 0xffF57F17.toInt()
        private val COLOR_GREEN_ARGB = 0xff388E3C.toInt()
        private val COLOR_BLUE_ARGB = 0xfff9a825.toInt()
        /**
         * Set by newInstance to the most recently created fragment and never cleared here.
         */
        @JvmField
        var fragment: MapBookingFragment? = null
        private const val LOCATION_REQUEST_CODE = 23

        /**
         * The dash and gap lengths are compile-time constants, so they already hold 20 here, even
         * though they are declared further down.
         */
        private val DOT: PatternItem = Dot()
        private val DASH: PatternItem = Dash(PATTERN_DASH_LENGTH_PX.toFloat())
        private val GAP: PatternItem = Gap(PATTERN_GAP_LENGTH_PX.toFloat())

        const val LOCATION_UPDATE_MIN_DISTANCE = 100
        const val LOCATION_UPDATE_MIN_TIME = 50000
        private const val POLYGON_STROKE_WIDTH_PX = 8
        private const val PATTERN_DASH_LENGTH_PX = 20
        private const val PATTERN_GAP_LENGTH_PX = 20
        private val PATTERN_POLYGON_ALPHA = Arrays.asList(GAP, DASH)
        private val PATTERN_POLYGON_BETA = Arrays.asList(DOT, GAP, DASH, GAP)
        /**
         * These hold the last time, latitude and longitude text the car marker was moved to. They
         * start empty, so the first complete update passes the check in showMovingCab.
         */
        private var previousCarUpdateTime = ""
        private var previousCarUpdateLat = ""
        private var previousCarUpdateLon = ""

        /**
         * Packs the menu index and title into the arguments that onCreateView parses. Pass
         * "rideIndex,title" to select a ride, and remember the new instance in fragment.
         */
        @JvmStatic
        fun newInstance(instance: Int, title: String?): MapBookingFragment {
            val args = Bundle()
            args.putInt("com.ncapdevi.sample.argsInstance", instance)
            args.putString("TITLE", title)
            fragment = MapBookingFragment()
            fragment?.setArguments(args)
            return fragment as MapBookingFragment
        }
    }

}
