// Stand-in for grandroid's GrandroidRecyclerAdapter: a list adapter whose rows come from a RecyclerItemConfig's @ItemConfig.
package com.grasea.grandroid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Constructor;
import java.util.List;

public abstract class GrandroidRecyclerAdapter<T, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> implements OnClickable<T, VH> {
    protected List<T> list;
    protected RecyclerItemConfig itemConfig;

    public GrandroidRecyclerAdapter(List<T> list, RecyclerItemConfig itemConfig) {
        this.list = list;
        this.itemConfig = itemConfig;
    }

    public List<T> getList() {
        return list;
    }

    public RecyclerItemConfig getRecyclerItemConfig() {
        return itemConfig;
    }

    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public abstract void fillItem(VH holder, int position, T item);

    @Override
    public void onItemClick(VH holder, int position, T item) {
    }

    /** The row config of a view type other than 0; none by default. */
    public RecyclerItemConfig createHeaderRecyclerItemConfig(ViewGroup parent, int viewType) {
        return null;
    }

    /** Inflates the config's layout and builds its ViewHolder; null when the view type has no config. */
    @SuppressWarnings("unchecked")
    public VH getViewHolder(ViewGroup parent, int viewType) {
        RecyclerItemConfig config = viewType == 0 ? itemConfig : createHeaderRecyclerItemConfig(parent, viewType);
        ItemConfig item = config == null ? null : config.getClass().getAnnotation(ItemConfig.class);
        if (item == null) {
            return null;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(item.id(), parent, false);
        try {
            for (Constructor<?> constructor : item.viewHolder().getDeclaredConstructors()) {
                Class<?>[] params = constructor.getParameterTypes();
                constructor.setAccessible(true);
                if (params.length == 1 && params[0].isInstance(view)) {
                    return (VH) constructor.newInstance(view);
                }
                if (params.length == 2 && params[0].isInstance(this) && params[1].isInstance(view)) {
                    return (VH) constructor.newInstance(this, view);
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException(item.viewHolder() + " has no (View) constructor");
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                onItemClick(holder, at, list.get(at));
            }
        });
        fillItem(holder, position, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
