/*
 * Binds filtered match profiles to list_item_main rows. Each row gets text fields, a Fresco image
 * loaded from WebUrl.domainImageName plus the image path, and three badges for favourite, interest
 * received and interest sent. A badge whose value is "N" is hidden; otherwise it shows its code,
 * and tapping it shows a tooltip for known codes. Each new view holder reloads the session's user
 * ID and login status into adapter fields, and onBindViewHolder uses the login status to choose
 * between the real name or a reference number. Row taps go to the MyClickListener passed to
 * setOnItemClickListener.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.FilterListDataModel;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Custom Recycler View Adapter for handling filtered match list data
 */

public class FilterMatchListRecyclerView extends RecyclerView.Adapter<FilterMatchListRecyclerView.CustomViewHolder>{

    /**
     * The caller's list is held by reference and read directly. getItemCount treats null as an
     * empty list, but onBindViewHolder assumes it is non-null.
     */
    private ArrayList<FilterListDataModel> mDataset;
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    /**
     * Stays null until setOnItemClickListener is called, so a row tap before that would throw.
     */
    MyClickListener myClickListener;
    private Context mContext;
    /**
     * This field, loginStatus, preffrence and map belong to the whole adapter, and every holder
     * constructor overwrites them from the session.
     */
    String userID;
    String loginStatus;
    SessionSharedPreffrence preffrence;
    HashMap<String, String> map;


    public class CustomViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView profile_image;
        TextView profile_name;
        TextView dob;
        TextView height;
        TextView income;
        TextView qualification;
        TextView last_login_date;
        TextView fav_star_image;
        TextView InterestReceived;
        TextView InterestSend;
        ImageView action_image;
        TextView responseTextMsg;
        SimpleDraweeView draweeView;

        public CustomViewHolder(View itemView) {
            super(itemView);

            // Session values are read again for each holder created, so a later holder's read
            // replaces the values for all rows.
            preffrence = new SessionSharedPreffrence(mContext);
            map = preffrence.getUserDetails();
            userID = map.get("user_id");
            loginStatus = map.get("login_status");

            // The same view id backs profile_image and draweeView. Only draweeView is used when
            // binding.
            this.profile_image  = (ImageView) itemView.findViewById(R.id.profile_image_list_data);
            this.fav_star_image  = (TextView) itemView.findViewById(R.id.fav_star_image2);
            this.InterestReceived  = (TextView) itemView.findViewById(R.id.IRNR);
            this.InterestSend  = (TextView) itemView.findViewById(R.id.ISNR);
            this.profile_name   = (TextView) itemView.findViewById(R.id.list_fullname);
            this.dob  = (TextView) itemView.findViewById(R.id.list_desc_dob);
            this.height  = (TextView) itemView.findViewById(R.id.list_desc_height);
            this.income  = (TextView) itemView.findViewById(R.id.list_desc_income);
            this.qualification   = (TextView) itemView.findViewById(R.id.list_desc_qualification);
            this.last_login_date  = (TextView) itemView.findViewById(R.id.list_desc_last_login_date);
            this.draweeView = (SimpleDraweeView)itemView.findViewById(R.id.profile_image_list_data);

            // This listener is replaced in onBindViewHolder, so after binding, star taps show the
            // tooltip instead of reaching myClickListener.
            fav_star_image.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can be -1 (NO_POSITION) for a removed item, and that value is
            // passed on unchanged.
            myClickListener.onItemClick(getAdapterPosition(), v);
        }
    }

    public FilterMatchListRecyclerView(Context context, ArrayList<FilterListDataModel> myDataset) {
        mDataset = myDataset;
        mContext = context;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null root, the item layout's own layout_ attributes are not measured against the
        // RecyclerView.
        View itemLayoutView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_main, null);
        CustomViewHolder viewHolder = new CustomViewHolder(itemLayoutView);
        return viewHolder;
    }

    /**
     * Replaced on every bind. Only the ACTIVE branch applies it.
     */
    PointF focusPoint;
    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int position) {
        // The color string must be one Color.parseColor accepts, such as "#FF0000"; otherwise it
        // throws IllegalArgumentException.
        customViewHolder.profile_name.setBackgroundColor(Color.parseColor(mDataset.get(position).getColor()));
        customViewHolder.dob.setText("DOB: "+mDataset.get(position).getDoB());
        customViewHolder.height.setText("Height: "+mDataset.get(position).getHeight());
        customViewHolder.income.setText("Monthly Income(Rs.): "+mDataset.get(position).getMonthlyIncome());
        customViewHolder.qualification.setText("Qualification: "+mDataset.get(position).getQualification());
        customViewHolder.last_login_date.setText("Last Login: "+mDataset.get(position).getLastLogin());

        final String imageUrl = WebUrl.domainImageName+mDataset.get(position).getImgPath();

        //SetImage to Holder of image
        focusPoint = new PointF();
        // Fresco focus points are fractions of the image size, so 0.5, 0.2 keeps the horizontal
        // center and a point 20% down from the top in view when cropping.
        focusPoint.set(0.5f, 0.2f);


        Uri uri = Uri.parse(imageUrl);
        // loginStatus must be non-null here. "ACTIVE" shows the plain name with a focus-point
        // crop; any other status shows "Ref No: " plus the name, fits the whole image with
        // CENTER_INSIDE and hides the last-login line.
        if (loginStatus.equals("ACTIVE")){
            customViewHolder.profile_name.setText(mDataset.get(position).getName());
            customViewHolder.draweeView.setAspectRatio(1.33f);
            customViewHolder.draweeView.getHierarchy().setActualImageFocusPoint(focusPoint);
            customViewHolder.draweeView.setImageURI(uri);
        }else {
            customViewHolder.profile_name.setText("Ref No: "+mDataset.get(position).getName());
            customViewHolder.draweeView.setAspectRatio(1.33f);
            customViewHolder.draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            customViewHolder.draweeView.setImageURI(uri);
            customViewHolder.last_login_date.setVisibility(View.INVISIBLE);
        }

        // Each status uses "N" to mean hidden; any other value is shown as the badge text. For
        // example, "FV" shows the text FV, and tapping it shows "Favourite".
        if(mDataset.get(position).getFavstat().equals("N")){
            customViewHolder.fav_star_image.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.fav_star_image.setVisibility(View.VISIBLE);
            customViewHolder.fav_star_image.setText(mDataset.get(position).getFavstat());
        }

        if (mDataset.get(position).getIrstat().equals("N")){
            customViewHolder.InterestReceived.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.InterestReceived.setVisibility(View.VISIBLE);
            customViewHolder.InterestReceived.setText(mDataset.get(position).getIrstat());
        }

        if (mDataset.get(position).getIsstat().equals("N")){
            customViewHolder.InterestSend.setVisibility(View.INVISIBLE);
        } else {
            customViewHolder.InterestSend.setVisibility(View.VISIBLE);
            customViewHolder.InterestSend.setText(mDataset.get(position).getIsstat());
        }

        // The handler uses the position captured at bind time to look up the row's current status.
        customViewHolder.fav_star_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDataset.get(position).getFavstat().equals("FV")){

                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.fav_star_image)
                            .text("Favourite")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .transparentOverlay(false)
                            .build()
                            .show();

                }
            }
        });

        customViewHolder.InterestReceived.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The received status is compared with three distinct codes, so at most one
                // tooltip appears. Any other non-"N" value shows the badge but does nothing on
                // tap.
                if (mDataset.get(position).getIrstat().equals("IRNR")){
                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.InterestReceived)
                            .text("Intrest Received Not Responded")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .transparentOverlay(false)
                            .build()
                            .show();
                }

                if (mDataset.get(position).getIrstat().equals("IRNS")){
                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.InterestReceived)
                            .text("Intrest Received Not Suitable")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .build()
                            .show();
                }

                if (mDataset.get(position).getIrstat().equals("IRL")){
                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.InterestReceived)
                            .text("Intrest Received Liked")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .build()
                            .show();
                }

            }
        });

        customViewHolder.InterestSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Same pattern for sent interest: ISNR, ISNS and ISL each have a tooltip, and any
                // other code gets none.
                if (mDataset.get(position).getIsstat().equals("ISNR")){

                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.InterestSend)
                            .text("Intrest Send Not Responded")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .build()
                            .show();
                }

                if (mDataset.get(position).getIsstat().equals("ISNS")){

                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.InterestSend)
                            .text("Intrest Send Not Suitable")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .build()
                            .show();
                }

                if (mDataset.get(position).getIsstat().equals("ISL")){

                    new SimpleTooltip.Builder(mContext)
                            .anchorView(customViewHolder.InterestSend)
                            .text("Intrest Send Liked")
                            .gravity(Gravity.TOP)
                            .animated(true)
                            .transparentOverlay(false)
                            .textColor(ContextCompat.getColor(mContext, R.color.colorWhite))
                            .build()
                            .show();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView never asks to bind one.
        return mDataset!=null?mDataset.size():0;
    }

    /**
     * Must be called before the first row tap, because the holder calls the listener without a
     * null check.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    /**
     * Receives the adapter position and the tapped view, which is either the whole row or, before
     * binding replaces its listener, the star.
     */
    public interface MyClickListener {
        void onItemClick(int position, View v);
    }
}
