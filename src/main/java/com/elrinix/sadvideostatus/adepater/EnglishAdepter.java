/*
 * Binds a list of named video addresses to rows of R.layout.video_row. Each bind sets the row's
 * text to the video's name and installs a click listener that hands the address to an app that can
 * view video. The list's element type is a wildcard, so HindiAdepter and GujaratiAdepter pass
 * their own lists straight to this code.
 */
package com.elrinix.sadvideostatus.adepater;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrinix.sadvideostatus.Api.English;
import com.elrinix.sadvideostatus.R;

import java.util.List;

/**
 * One row per video, showing its name; a tap opens the video's address in a video player.
 */
public class EnglishAdepter extends RecyclerView.Adapter<EnglishAdepter.ViewHolder> {

    private List<? extends English> list;
    private Context context;

    public EnglishAdepter(List<? extends English> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params take effect.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.video_row, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final English video = list.get(position);
        holder.name.setText(video.getName());
        // Each bind sets a new listener that replaces the one from the row's previous position, so
        // a recycled row opens the video it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // setDataAndType is used because setData and setType each clear the other field.
                intent.setDataAndType(Uri.parse(video.getUrl()), "video/*");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.videoName);
        }
    }
}
