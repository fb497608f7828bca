/*
 * Sets up the tables list. If the shared dialog is not showing and context is non-null, it
 * inflates the tables layout when no view is given, parses the stored JSON into Table objects,
 * shows total cash and attaches a TablesAdapter. If the dialog is showing, the constructor only
 * dismisses it and leaves every field null.
 */
package com.nortalor.cyranix.utils.tables;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nortalor.cyranix.R;
import com.nortalor.cyranix.data.prefrences.Storage;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

public class TablesManager {
    /**
     * Static, so all instances share one dialog state; the constructor only reads it.
     */
    public static AlertDialog currentDialog;
    public TablesCallback callback;
    public Context context;
    public View view;
    public TextView totalCashText;

    public TablesManager(Context context, View inflate, TablesCallback callback) {
        if (currentDialog == null || !currentDialog.isShowing()) {
            if (context != null) {
                this.context = context;
                if (inflate == null) {
                    inflate = LayoutInflater.from(context).inflate(R.layout.tables, null, false);
                }
                this.view = inflate;
                this.callback = callback;
                // Gson returns null for empty JSON, which skips the list setup while context, view
                // and callback stay set.
                Table[] tables = (Table[]) new Gson().fromJson(Storage.getInstance().getTableData(), Table[].class);
                if (tables != null) {
                    RecyclerView rc = (RecyclerView) inflate.findViewById(R.id.horizontal_rc);
                    // A RecyclerView passed in as the view is used directly in place of the
                    // looked-up child.
                    if (inflate instanceof RecyclerView) {
                        rc = (RecyclerView) inflate;
                    }
                    this.totalCashText = (TextView) inflate.findViewById(R.id.total_cash);
                    this.totalCashText.setText(String.valueOf(Storage.getTotalCash()));
                    List<Table> tableList = Arrays.asList(tables);
                    TablesAdapter adapter = new TablesAdapter();
                    adapter.inflater = LayoutInflater.from(context);
                    adapter.tables = tableList;
                    adapter.context = context;
                    adapter.callback = callback;
                    rc.setAdapter(adapter);
                }
            }
        } else if (currentDialog != null && currentDialog.isShowing()) {
            currentDialog.dismiss();
        }
    }
}
