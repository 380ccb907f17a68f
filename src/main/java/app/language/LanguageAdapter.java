package app.language;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.async.CallbackLambda;
import app.binding.ItemBinding;

import java.util.Collections;
import java.util.List;

/** The language rows; one of them may be selected, and a row click selects it. */
public final class LanguageAdapter extends RecyclerView.Adapter<LanguageViewHolder> {
    public final SelectionCallback callback;
    public List<LanguageItem> items = Collections.emptyList();
    public LanguageItem selected;
    public final Observable observable = new Observable();

    public LanguageAdapter(SelectionCallback callback) {
        this.callback = callback;
    }

    /** Marks item as the chosen row (null: none) and tells the callback of a real pick. */
    public void select(LanguageItem item) {
        this.selected = item;
        notifyDataSetChanged();
        if (item != null) {
            callback.onSelected(item);
        }
    }

    @Override
    public LanguageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBinding binding = ItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new LanguageViewHolder(this, binding, new CallbackLambda(this, 7));
    }

    @Override
    public void onBindViewHolder(LanguageViewHolder holder, int position) {
        LanguageItem item = items.get(position);
        holder.binding.flag.setImageResource(item.flagRes);
        holder.binding.name.setText(item.getDisplayName());
        boolean isSelected = item == selected;
        holder.binding.check.setSelected(isSelected);
        holder.binding.root.setSelected(isSelected);
        holder.itemView.setOnClickListener(new SelectionClickListener(0, holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Tells the list that items was replaced. */
    public final class Observable {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }
}
