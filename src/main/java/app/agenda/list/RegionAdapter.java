/*
 * Shows KotaItem cities as a single-choice list whose labels are fetched over the network. Each
 * bind stores the row's province and city ids on the holder and queues a GET for that province's
 * JSON region list. RegionNameListener later finds the city id in that list and writes the name
 * into the holder's regionName and text view. Selection works through selectedPosition and
 * RegionClickListener. The rebind of the selected row copies the city id and the holder's current
 * regionName into ActPencarian.kotaFilter and kotaNamaFilter.
 */
package app.agenda.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.agenda.ui.model.KotaItem;
import b.r.z;
import app.core.util.text.AppHelper;
import com.android.volley.Request;
import com.android.volley.toolbox.JsonArrayRequest;
import id.nci.agendagowes.ActPencarian;
import id.nci.agendagowes.R;

import java.util.List;

public class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.RegionViewHolder> {
    public Context context;
    public List<KotaItem> regions;
    /**
     * -1 means no city is selected.
     */
    public int selectedPosition = -1;

    public RegionAdapter(Context context, List<KotaItem> regions) {
        this.context = context;
        this.regions = regions;
    }

    @Override
    public RegionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.mock_cari_berdasarkan, null);
        return new RegionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RegionViewHolder holder, int position) {
        KotaItem region = regions.get(position);
        // Both ids are kept on the holder because the response and click listeners read them after
        // binding returns.
        holder.provinceId = region.provinceId;
        holder.cityId = region.cityId;
        // The displayed name is looked up in the province's regency list
        String url = AppHelper.joinUrl("https://cycling.example/site/wp-content/uploads/data-indonesia-master/kabupaten/", holder.provinceId, ".json");
        // A GET with a null body; the response is matched against the city id.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, null, new RegionNameListener(holder, holder.cityId), new RegionErrorListener(holder));
        z.d(holder.adapter.context).add(request);
        // clickedId starts as the row's city id; RegionClickListener sets it again on a tap.
        holder.clickedId = region.cityId;
        holder.layout.setOnClickListener(new RegionClickListener(this, holder, region, position));

        // kotaNamaFilter takes regionName as it stands at bind time. If the name response for this
        // bind has not arrived yet, the value may still be unset or left from the holder's earlier
        // row.
        if (selectedPosition == position) {
            holder.layout.setSelected(true);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.colorPutih));
            ActPencarian.kotaFilter = region.cityId;
            ActPencarian.kotaNamaFilter = holder.regionName;
        } else {
            // The reset is needed for recycled holders that showed another row as selected.
            holder.layout.setSelected(false);
            holder.nameView.setTextColor(context.getResources().getColor(R.color.text));
        }
    }

    @Override
    public int getItemCount() {
        return regions.size();
    }

    public class RegionViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        public final RegionAdapter adapter = RegionAdapter.this;
        public String clickedId;
        public RelativeLayout layout;
        public TextView nameView;
        /**
         * regionName is the shortened label written by RegionNameListener; provinceId and cityId
         * come from the bound KotaItem.
         */
        public String provinceId, cityId, regionName;

        public RegionViewHolder(View view) {
            super(view);
            layout = view.findViewById(R.id.rlData);
            nameView = view.findViewById(R.id.tvData);
        }
    }
}
