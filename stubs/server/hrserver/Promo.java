// Stand-in HR server's restaurant promotion endpoints (part of the stand-in for the company's HR web service).
package hrserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import static hrserver.Onboarding.obj;
import static hrserver.Store.s;

/**
 * Restaurant types ("restaurantTypes": TypeIndex, TypeDescriptions, LocationIndex of the fence's
 * location) with their promotions ("promotions": PromotionIndex, TypeIndex, PromotionDescription,
 * Discount, dates, HideDiscount, HideNoofPersons); promotions given to customers are kept in
 * "promotionsGiven".
 */
final class Promo {
    private final HrServer srv;
    private final Store st;

    private Promo(HrServer srv) {
        this.srv = srv;
        this.st = srv.store;
    }

    static void register(HrServer s) {
        Promo p = new Promo(s);
        s.on("PromotionData", p::data);
        s.on("PostEmployeePromotions", p::submit);
    }

    /** The restaurant types at the fence's location, each with its promotions. */
    Object data(HrServer.Req r) {
        if (srv.emp(r.q("EmployeeIndex")) == null) return srv.fail(HrServer.FAIL, null, "Unknown employee");
        JsonArray a = new JsonArray();
        for (JsonObject t : st.where("restaurantTypes", "LocationIndex", r.q("atlocationIndex"))) {
            JsonArray promotions = new JsonArray();
            for (JsonObject p : st.where("promotions", "TypeIndex", s(t, "TypeIndex"))) {
                JsonObject o = p.deepCopy();
                o.addProperty("TypeIndex", Integer.parseInt(s(p, "TypeIndex")));
                promotions.add(o);
            }
            a.add(obj("TypeIndex", Integer.parseInt(s(t, "TypeIndex")), "TypeDescriptions", s(t, "TypeDescriptions"), "Promotions", promotions));
        }
        return srv.ok("", a);
    }

    Object submit(HrServer.Req r) {
        JsonObject p = st.first("promotions", "PromotionIndex", r.q("PromotionIndex"), "TypeIndex", r.q("TypeIndex"));
        if (p == null) return srv.fail(HrServer.FAIL, null, "Choose a promotion of this restaurant");
        if (!s(p, "HideNoofPersons").equals("true") && Benefits.num(r.q("NoOfPersons")) <= 0)
            return srv.fail(HrServer.FAIL, null, "Enter the number of persons");
        JsonObject row = st.add("promotionsGiven", obj("Sno", "" + st.nextIndex("promotionsGiven", "Sno")));
        for (String f : new String[]{"EmployeeIndex", "atlocationIndex", "FenceNo", "TypeIndex", "PromotionIndex", "NoOfPersons", "Remarks", "ProcessedBy"})
            st.set(row, f, r.q(f));
        return srv.ok("The promotion is recorded", null);
    }
}
