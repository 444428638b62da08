/*
 * Shows devices as rows with a name and a logout link, hiding the link on the row whose session
 * name matches the one passed in. The adapter keeps the caller's list by reference, not a copy, so
 * the caller changes it and notifies the adapter. A tap on a logout link reaches the listener set
 * through setOnItemClickListener as the row's position.
 */
package com.selvebex.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvebex.model.Device;
import com.selvebex.stream.databinding.DeviceItemBinding;

import java.util.ArrayList;

public class DeviceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<Device> listDevice;
    /**
     * Compared with each device's session name in onBindViewHolder, where equals is called on this
     * field, so it must be non-null.
     */
    String userSessionName;
    /**
     * Set after construction. The click handler calls it directly, so it must be set before any
     * logout link is tapped.
     */
    private RvOnClickListener clickListener;

    public DeviceAdapter(Activity activity, ArrayList<Device> listDevice, String userSessionName) {
        this.activity = activity;
        this.listDevice = listDevice;
        this.userSessionName = userSessionName;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DeviceItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        Device info = listDevice.get(position);
        viewHolder.viewBinding.tvDeviceName.setText(info.deviceName);
        // The current session cannot log itself out
        viewHolder.viewBinding.tvLogout.setVisibility(userSessionName.equals(info.userSessionName) ? View.GONE : View.VISIBLE);

        // The lambda captures the position from bind time, so the listener receives the index this
        // row had in listDevice when it was last bound.
        viewHolder.viewBinding.tvLogout.setOnClickListener(view -> clickListener.onItemClick(position));
    }

    @Override
    public int getItemCount() {
        return listDevice.size();
    }

    public void setOnItemClickListener(RvOnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        DeviceItemBinding viewBinding;

        public ViewHolder(DeviceItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }

    /**
     * Receives the listDevice index of the row whose logout link was tapped.
     */
    public interface RvOnClickListener {
        void onItemClick(int position);
    }
}
