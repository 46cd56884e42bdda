/*
 * Adapts a list of strings for a spinner, drawing both the selected item and the dropdown rows in
 * a single font that is loaded once per adapter. Text and layout are otherwise left to
 * ArrayAdapter.
 */
package com.belrevio.app.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.belrevio.app.R;

import java.util.List;

public class CustomSpinnerAdapter extends ArrayAdapter<String> {
    /**
     * Field initialisers run after the super constructor, so getContext() is already set here.
     */
    private final Typeface font = ResourcesCompat.getFont(getContext(), R.font.exo2_regular);

    public CustomSpinnerAdapter(Context context, int layoutResourceId, List<String> strings) {
        super(context, layoutResourceId, strings);
    }

    @Override
    public @NonNull
    View getView(int position, View convertView, @NonNull ViewGroup parent) {
        // The cast holds only if the row layout's root is a TextView, which ArrayAdapter also
        // needs when it is given no text view id.
        TextView textView = (TextView) super.getView(position, convertView, parent);
        textView.setTypeface(font);
        return textView;
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView textView = (TextView) super.getDropDownView(position, convertView, parent);
        textView.setTypeface(font);
        return textView;
    }
}
