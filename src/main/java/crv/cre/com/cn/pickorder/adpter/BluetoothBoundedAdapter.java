package crv.cre.com.cn.pickorder.adpter;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import crv.cre.com.cn.pickorder.R;

/**
 * 已配对蓝牙打印机列表: one row per bonded device with its name and address.
 */
public class BluetoothBoundedAdapter extends BaseAdapter {
    private Context mContext;
    private List<BluetoothDevice> mData;

    /**
     * Keeps the given list itself, so rows follow the caller's changes after notifyDataSetChanged.
     */
    public BluetoothBoundedAdapter(Context context, List<BluetoothDevice> data) {
        this.mContext = context;
        this.mData = data != null ? data : new ArrayList<BluetoothDevice>();
    }

    /**
     * Shows the given devices and redraws the list. The caller may pass the very list it gave the
     * constructor, so that list is never cleared here.
     */
    public void addData(List<BluetoothDevice> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bluetooth_device, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BluetoothDevice device = getItem(position);
        String name = device.getName();
        holder.tv_device_name.setText(TextUtils.isEmpty(name) ? "未知设备" : name);
        holder.tv_device_address.setText(device.getAddress());
        return convertView;
    }

    static class ViewHolder {
        TextView tv_device_name;
        TextView tv_device_address;

        ViewHolder(View view) {
            tv_device_name = view.findViewById(R.id.tv_device_name);
            tv_device_address = view.findViewById(R.id.tv_device_address);
        }
    }
}
