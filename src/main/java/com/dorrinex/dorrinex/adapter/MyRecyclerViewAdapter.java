/*
 * Binds a list of dashboard profile records to card rows. Each row shows a colored name bar, date
 * of birth, height, income, qualification, last login, a remote photo and up to three status
 * labels. Each holder's constructor reads the stored user details into adapter-wide fields, so
 * loginStatus is set once the first row view is created, and RecyclerView always creates a holder
 * before binding it. That status decides between showing the full name with a focus-point photo,
 * or a "Ref No:" label with a centered photo and a hidden last-login line. Taps on a row or on its
 * photo go to the one listener set through setOnItemClickListener.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.DashboardFragmentData;
import com.dorrinex.dorrinex.others.SessionSharedPreffrence;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.HashMap;

public class MyRecyclerViewAdapter extends RecyclerView.Adapter<MyRecyclerViewAdapter.CustomViewHolder> {
    private static String LOG_TAG = "MyRecyclerViewAdapter";
    /**
     * Kept by reference, not copied, so changes to the caller's list show up only after the caller
     * notifies the adapter.
     */
    private ArrayList<DashboardFragmentData> mDataset;
    private Context mContext;
    /**
     * Each bind replaces this with a fresh point, so it carries nothing from one row to the next.
     */
    PointF focusPoint;
    MyClickListener myClickListener;
    int buttontype;
    SessionSharedPreffrence preffrence;
    HashMap<String, String> map;
    /**
     * These are filled from the stored user details in each CustomViewHolder constructor, not
     * here, so they stay null until the first row view is created.
     */
    String userID, loginStatus;

    /**
     * The click listener is not passed here and must be set with setOnItemClickListener before the
     * user can tap a row.
     */
    public MyRecyclerViewAdapter(Context context, ArrayList<DashboardFragmentData> myDataset, int buttontype) {
        mDataset = myDataset;
        mContext = context;
        this.buttontype = buttontype;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent,
                                               int viewType) {
        CustomViewHolder customViewHolderHolder = null;
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_main, parent, false);
        customViewHolderHolder = new CustomViewHolder(view);
        return customViewHolderHolder;
    }


    @Override
    public void onBindViewHolder(final CustomViewHolder customViewHolder, final int position) {

        // getColor must return a string that Color.parseColor accepts, such as "#RRGGBB" or a
        // color name, or parseColor throws IllegalArgumentException and the bind fails.
        customViewHolder.profile_name.setBackgroundColor(Color.parseColor(mDataset.get(position).getColor()));

        customViewHolder.dob.setText("DOB: " + mDataset.get(position).getDOB());
        customViewHolder.height.setText("Height: " + mDataset.get(position).getHeight());
        customViewHolder.income.setText("Monthly Income(Rs.): " + mDataset.get(position).getMonthlyIncome());
        customViewHolder.qualification.setText("Qualification: " + mDataset.get(position).getQualification());
        customViewHolder.last_login_date.setText("Last Login: " + mDataset.get(position).getLastLogin());

        // The photo URL is the shared image domain prefix followed directly by the record's path,
        // with no separator added here.
        String imageUrl = WebUrl.domainImageName + mDataset.get(position).getImg_path();
        focusPoint = new PointF();
        // The values are fractions of the image size: horizontally centered and 20% down from the
        // top, so the upper part of the picture stays in view.
        focusPoint.set(0.5f, 0.2f);
        Uri uri = Uri.parse(imageUrl);

        // loginStatus comes from the saved session and must be non-null here. Any value other than
        // "ACTIVE" takes the restricted branch.
        if (loginStatus.equals("ACTIVE")) {
            customViewHolder.profile_name.setText(mDataset.get(position).getFullname());
            customViewHolder.draweeView.setAspectRatio(1.33f);
            customViewHolder.draweeView.getHierarchy().setActualImageFocusPoint(focusPoint);
            customViewHolder.draweeView.setImageURI(uri);
        } else {
            // The restricted branch shows the fullname value behind a "Ref No:" label and scales
            // the whole photo down to fit instead of cropping it. It also hides last login while
            // keeping its space, because INVISIBLE, unlike GONE, still takes up room.
            customViewHolder.profile_name.setText("Ref No: "+mDataset.get(position).getFullname());
            customViewHolder.draweeView.setAspectRatio(1.33f);
            customViewHolder.draweeView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_INSIDE);
            customViewHolder.draweeView.setImageURI(uri);
            customViewHolder.last_login_date.setVisibility(View.INVISIBLE);
        }


        // "N" hides the label and frees its space, and "FV" shows it with the text "Favourite".
        // Any other non-null value shows the label with its current text unchanged.
        if (mDataset.get(position).getStarFavourite().equals("N")) {
            customViewHolder.fav_star_image.setVisibility(View.GONE);
        } else {
            customViewHolder.fav_star_image.setVisibility(View.VISIBLE);
            if (mDataset.get(position).getStarFavourite().equals("FV")) {
                customViewHolder.fav_star_image.setText("Favourite");
            }
        }

        // Each code maps to one label: for example "IRNR" gives "Interest Received: Response
        // Pending" and "IRL" gives "Interest Received: Accepted". A code outside the listed ones
        // leaves the label visible with its current text, and the getter must return a non-null
        // string.
        if (mDataset.get(position).getInterestReceived().equals("N")) {
            customViewHolder.InterestReceived.setVisibility(View.GONE);
        } else {
            customViewHolder.InterestReceived.setVisibility(View.VISIBLE);
            if (mDataset.get(position).getInterestReceived().equals("IRNR")) {
                customViewHolder.InterestReceived.setText("Interest Received: Response Pending");
            } else if (mDataset.get(position).getInterestReceived().equals("IRNS")) {
                customViewHolder.InterestReceived.setText("Interest Received: Rejected");
            } else if (mDataset.get(position).getInterestReceived().equals("IRL")) {
                customViewHolder.InterestReceived.setText("Interest Received: Accepted");
            }
        }


        // Sent interest follows the same scheme: "ISNR" gives pending, "ISNS" rejected, "ISL"
        // accepted, and "N" hides the label.
        if (mDataset.get(position).getInterestSendNoResponse().equals("N")) {

            customViewHolder.InterestSend.setVisibility(View.GONE);
        } else {
            customViewHolder.InterestSend.setVisibility(View.VISIBLE);
            if (mDataset.get(position).getInterestSendNoResponse().equals("ISNR")) {
                customViewHolder.InterestSend.setText("Interest Sent: Response Pending");
            } else if (mDataset.get(position).getInterestSendNoResponse().equals("ISNS")) {
                customViewHolder.InterestSend.setText("Interest Sent: Rejected");
            } else if (mDataset.get(position).getInterestSendNoResponse().equals("ISL")) {
                customViewHolder.InterestSend.setText("Interest Sent: Accepted");
            }
        }


    }

    @Override
    public int getItemCount() {
        // A null dataset counts as empty, so RecyclerView shows no rows.
        return (null != mDataset ? mDataset.size() : 0);
    }

    /**
     * onItemClick fires for taps on the row layout and onImageClick for taps on the photo. Both
     * get the holder's adapter position, which can be RecyclerView.NO_POSITION (-1) while the row
     * is being removed.
     */
    public static interface MyClickListener {
        public void onItemClick(int position, View v);

        public void onImageClick(int position, View v);
    }

    /**
     * Stores a single listener, replacing any earlier one. It is read at click time, so it may be
     * set after the adapter is attached.
     */
    public void setOnItemClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    public class CustomViewHolder extends RecyclerView.ViewHolder {

        LinearLayout itemLayout, favListlinearLayout;
        TextView profile_name, dob, height, income, qualification, responseTextMsg;
        TextView fav_star_image, InterestReceived, InterestSend, last_login_date;
        SimpleDraweeView draweeView;

        public CustomViewHolder(View view) {
            super(view);

            // This runs for every new holder, so the session is read again each time a row view is
            // created, and the adapter fields it writes are shared by all rows.
            preffrence = new SessionSharedPreffrence(mContext);
            map = preffrence.getUserDetails();
            userID = map.get("user_id");
            loginStatus = map.get("login_status");

            fav_star_image = (TextView) view.findViewById(R.id.fav_star_image2);
            InterestReceived = (TextView) view.findViewById(R.id.IRNR);
            InterestSend = (TextView) view.findViewById(R.id.ISNR);
            favListlinearLayout = (LinearLayout) view.findViewById(R.id.favListlinearLayout);
            profile_name = (TextView) view.findViewById(R.id.list_fullname);
            dob = (TextView) view.findViewById(R.id.list_desc_dob);
            height = (TextView) view.findViewById(R.id.list_desc_height);
            income = (TextView) view.findViewById(R.id.list_desc_income);
            qualification = (TextView) view.findViewById(R.id.list_desc_qualification);
            last_login_date = (TextView) view.findViewById(R.id.list_desc_last_login_date);

            draweeView = (SimpleDraweeView) view.findViewById(R.id.profile_image_list_data);
            itemLayout = (LinearLayout) view.findViewById(R.id.itemLayout);

            // getAdapterPosition is read at tap time, so the position reflects any moves since the
            // row was bound.
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myClickListener.onItemClick(getAdapterPosition(), view);
                }
            });

            draweeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myClickListener.onImageClick(getAdapterPosition(), v);
                }
            });


        }
    }
}
