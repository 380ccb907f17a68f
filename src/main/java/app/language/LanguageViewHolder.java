/*
 * Row holder for the language list. It wraps an item binding's root view and keeps the owning
 * adapter and a callback, which SelectionClickListener calls with the tapped LanguageItem.
 */
package app.language;

import app.async.CallbackLambda;

import app.functional.Mapper;

import app.binding.ItemBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final ItemBinding binding;
    public final Mapper listener;

    public LanguageViewHolder(LanguageAdapter languageAdapter, ItemBinding itemBinding, CallbackLambda callbackLambda) {
        super(itemBinding.getRoot());
        this.adapter = languageAdapter;
        this.binding = itemBinding;
        this.listener = callbackLambda;
    }
}
