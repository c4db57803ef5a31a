/*
 * Backs a RecyclerView list with data binding: each holder inflates the layout once, lets the
 * subclass set it up and routes root clicks to onItemClick; each bind puts the item into variable
 * 2, calls bindItem and flushes the bindings, and binding the last position calls onLoadMore so a
 * subclass can append with addItems.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The generic list adapter over data binding: each item inflates {@code layoutId}, gets its item as
 * the layout's variable 2 and is clicked through its root view. Subclasses set up each new binding,
 * bind each item and answer clicks; the last row's binding asks for more items.
 */
public abstract class BaseDataAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseDataAdapter.ViewHolder> {
    public static final int ITEM_VARIABLE = 2;

    /**
     * Replaced by setItems and grown in place by addItems, so the list passed in must accept
     * addAll.
     */
    public List<T> items;
    public final int layoutId;

    public BaseDataAdapter(List<T> items, int layoutId) {
        this.items = items;
        this.layoutId = layoutId;
    }

    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<T> newItems) {
        // The size before the append is where the new rows start: 10 items plus 5 new notifies an
        // insert of 5 rows at 10.
        int start = items.size();
        items.addAll(newItems);
        notifyItemRangeInserted(start, newItems.size());
    }

    public void setupBinding(B binding) {
    }

    public void bindItem(T item, int position, B binding) {
    }

    public void onItemClick(T item, int position) {
    }

    public void onLoadMore(int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false, null);
        ViewHolder holder = new ViewHolder(binding);
        setupBinding(binding);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time because the holder is reused; it is NO_POSITION while the row
                // is being removed or not yet laid out, and then the click is dropped.
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    onItemClick(items.get(position), position);
                }
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        T item = items.get(position);
        holder.binding.setVariable(ITEM_VARIABLE, item);
        bindItem(item, position, (B) holder.binding);
        // Flushed now so a recycled view shows the new item at once, not its old one until the
        // next frame.
        holder.binding.executePendingBindings();
        // Fires each time the last row is bound, rebinding included, so onLoadMore must ignore
        // repeats itself.
        if (position == items.size() - 1) {
            onLoadMore(position);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
