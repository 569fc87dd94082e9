/*
 * Shows gallery entries in a RecyclerView, one row per entry. A row shows either a remote image in
 * a Fresco SimpleDraweeView or, for entries whose file type is pdf, a separate layout in its
 * place. The host passes the list to the constructor and registers a GalleryImageListener through
 * setOnItemClickListener. Each view holder forwards taps on either the image or the pdf layout to
 * that listener, with the row's current adapter position.
 */
package com.dorrinex.dorrinex.adapter;

import android.content.Context;
import android.graphics.PointF;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dorrinex.dorrinex.R;
import com.dorrinex.dorrinex.modal.CandidatePhotoGallery;
import com.dorrinex.dorrinex.server.WebUrl;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.GalleryViewHolder> {

    Context context;
    private List<CandidatePhotoGallery> candidateGalleryList=new ArrayList<>();
    private GalleryAdapter.GalleryImageListener clickListener;

    /**
     * This field gets a new PointF on each image bind, so it only holds the value from the most
     * recent bind.
     */
    PointF focusPoint;

    public GalleryAdapter(Context context,List<CandidatePhotoGallery> candidateGalleryList){
        this.context=context;
        this.candidateGalleryList=candidateGalleryList;
    }

    @Override
    public GalleryAdapter.GalleryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.user_gallery_recycler_view_item_ui,parent,false);
        return new GalleryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.GalleryViewHolder holder, int position) {
        final CandidatePhotoGallery potoGallery = candidateGalleryList.get(position);
        // The URL is built by putting WebUrl.domainImageName in front of the entry's path. It is
        // built for pdf rows as well, where it goes unused.
        String img = WebUrl.domainImageName + potoGallery.getImgPath();
        Uri uriSrc ;
        // The type is lowercased and trimmed first, so "PDF" or " pdf " also take this branch.
        // Both branches set the visibility of both views, because a recycled holder may still show
        // the other kind of row.
        if (potoGallery.getFtype().toLowerCase().trim().equals("pdf")) {
            holder.pdfView.setVisibility(View.VISIBLE);
            holder.galleryImageView.setVisibility(View.GONE);
        } else {
            uriSrc = Uri.parse(img);
            focusPoint = new PointF();
            // Focus point coordinates are fractions of the image: (0.5, 0.2) is the horizontal
            // centre, 20% down from the top, so Fresco keeps that area in view when it crops.
            focusPoint.set(0.5f,0.2f);
            holder.galleryImageView.getHierarchy().setActualImageFocusPoint(focusPoint);

            holder.galleryImageView.setImageURI(uriSrc);
            holder.galleryImageView.setVisibility(View.VISIBLE);
            holder.pdfView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return candidateGalleryList.size();
    }


    class GalleryViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView galleryImageView;
        LinearLayout  pdfView;

        GalleryViewHolder(View itemView) {
            super(itemView);
            galleryImageView=(SimpleDraweeView)itemView.findViewById(R.id.user_gallery_image);

            pdfView =itemView.findViewById(R.id.pdfView);
            galleryImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows any moves made since. The listener is called with no null check, so
                    // setOnItemClickListener has to run before the first tap.
                    clickListener.onItemClickListener(v,getAdapterPosition());
                }
            });


            pdfView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pdf taps reach the same listener, so the receiver tells image from pdf by
                    // the view it is given.
                    clickListener.onItemClickListener(v,getAdapterPosition());
                }
            });
        }
    }

    public interface GalleryImageListener {
        void onItemClickListener(View view, int position);
    }

    public void setOnItemClickListener(GalleryImageListener clickListener) {
        this.clickListener = clickListener;
    }

}
