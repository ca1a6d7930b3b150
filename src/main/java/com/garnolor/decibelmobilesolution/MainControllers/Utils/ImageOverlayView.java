/*
 * A RelativeLayout overlay that shows a block of styled text and a delete image. Each constructor
 * inflates view_image_overlay into itself through init(), so tvDescription and ivDelete are bound
 * before either setter runs. setTextData renders heading, description, channel and relative time
 * as one HTML-styled text, while setDescription replaces that text with plain text.
 */
package com.garnolor.decibelmobilesolution.MainControllers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garnolor.decibelmobilesolution.MainControllers.Helpers.AppHelper;
import com.garnolor.decibelmobilesolution.R;
import com.jaredrummler.android.util.HtmlBuilder;

public class ImageOverlayView extends RelativeLayout {
	public TextView tvDescription;
	public ImageView ivDelete;
	public ImageOverlayView(Context context) {
		super(context);
		init();
	}
	public ImageOverlayView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	public ImageOverlayView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}
	public void setTextData(String newsHeading, String description, String creationDate, String channelName, String createdBy){
		// Heading, description, channel and relative time as styled HTML text
		HtmlBuilder contents = new HtmlBuilder();
		contents
				.font()
				.size("16")
				.color("#6000a99d")
				.size(16)
				.face("sans-serif")
				.text(newsHeading)
				.close();

		contents.br().close();
		contents.font()
				.size("8")
				.color("#FFFFFF")
				.size(8)
				.face("sans-serif")
				.text(description)
				.close();
		// Two breaks in a row leave a blank line between the description and the channel name.
		contents.br().close();
		contents.br().close();
		contents.font()
				.color("#FFFFFF")
				.size(8)
				.face("sans-serif")
				.text(channelName)
				.close();
		contents.br().close();
		// creationDate is turned into a relative phrase by AppHelper.getTimeAgo and shown last, in
		// the smallest grey font.
		String time = AppHelper.getTimeAgo(creationDate);

		contents.font()
				.color("#CFC8C8")
				.size(6)
				.face("sans-serif")
				.text(time)
				.close();

		// The built text replaces anything set earlier, including plain text from setDescription.
		tvDescription.setText(contents.build());
	}

	public void setDescription(String description){

		tvDescription.setText(description);
	}


	/**
	 * Inflates with this as the root, so the layout's children attach directly to this view; the
	 * public fields stay null until this runs.
	 */
	private void init() {
		View view = inflate(getContext(), R.layout.view_image_overlay,this);
		tvDescription = view.findViewById(R.id.tvDescription);
		ivDelete = view.findViewById(R.id.btnDelete);
	}
}
