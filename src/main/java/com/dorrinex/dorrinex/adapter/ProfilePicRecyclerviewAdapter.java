/*
 * Shows a list of gallery photos, one remote image per row, each loaded from the shared image
 * domain followed by the list element's string form. A tap on a photo goes to the listener set
 * through setOnItemClickListener, with the tapped view and the row's adapter position.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.List;

public class ProfilePicRecyclerviewAdapter extends RecyclerView.Adapter<ProfilePicRecyclerviewAdapter.ProfileImageHolder>{

    /**
     * A raw list whose initial value is replaced by the constructor argument. That argument must
     * be non-null, because getItemCount calls size on it without a check.
     */
    List photoGalleryList = new ArrayList();
    Context context;
    PointF focusPoint;
    private ProfilePicClickListener clickListener;
    public interface ProfilePicClickListener{
        void onItemClickListener(View view,int p);
    }

    public ProfilePicRecyclerviewAdapter(Context context, List photoGalleryList){
        this.context = context;
        this.photoGalleryList = photoGalleryList;

    }

    @Override
    public ProfileImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_profile_pic,parent,false);
        ProfileImageHolder holder = new ProfileImageHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProfileImageHolder holder, int position) {

        // Concatenation uses the element's toString, so an element "a.jpg" yields the domain
        // prefix followed directly by "a.jpg".
        String imageUrl = WebUrl.domainImageName + photoGalleryList.get(position);
        focusPoint = new PointF();
        // Centered horizontally and 20% down from the top of the image.
        focusPoint.set(0.5f, 0.2f);
        Uri uri = Uri.parse(imageUrl);

        holder.photoGalleryImages.getHierarchy().setActualImageFocusPoint(focusPoint);
        holder.photoGalleryImages.setImageURI(uri);
    }

    @Override
    public int getItemCount() {
        return photoGalleryList.size();
    }

    public void setOnItemClickListener(ProfilePicClickListener clickListener){
        this.clickListener = clickListener;
    }


    /**
     * The holder itself is the photo view's click listener, so only taps on the photo reach the
     * callback.
     */
    public class ProfileImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        SimpleDraweeView photoGalleryImages;
        public ProfileImageHolder(View itemView) {
            super(itemView);
            photoGalleryImages = (SimpleDraweeView) itemView.findViewById(R.id.photo_gallery_image);
            photoGalleryImages.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before the first tap. The position is read at tap time and
            // can be RecyclerView.NO_POSITION (-1) during a removal.
            clickListener.onItemClickListener(v,getAdapterPosition());
        }
    }
}
