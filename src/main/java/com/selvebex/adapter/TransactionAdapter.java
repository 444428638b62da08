/*
 * Shows past payments, one row per Transaction, with plan name, amount with currency, gateway,
 * payment id and date. The adapter holds the caller's list by reference, so edits to it appear
 * only after the adapter is notified.
 */
package com.selvebex.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selvebex.model.Transaction;
import com.selvebex.stream.R;
import com.selvebex.stream.databinding.TransactionItemBinding;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    ArrayList<Transaction> listTr;

    public TransactionAdapter(Activity activity, ArrayList<Transaction> listTr) {
        this.activity = activity;
        this.listTr = listTr;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(TransactionItemBinding.inflate(activity.getLayoutInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = ((ViewHolder) holder);
        Transaction transaction = listTr.get(position);
        viewHolder.viewBinding.tvPlanName.setText(transaction.planName);
        // planAmount and paymentCurrency fill the transaction_amount string resource's format
        // arguments in that order, so the resource decides how the number and currency are
        // arranged on screen.
        viewHolder.viewBinding.tvPlanAmount.setText(activity.getString(R.string.transaction_amount, transaction.planAmount, transaction.paymentCurrency));
        // Gateway, payment id and date are set as given, with no formatting applied here.
        viewHolder.viewBinding.tvPaymentGateway.setText(transaction.paymentGateway);
        viewHolder.viewBinding.tvPaymentId.setText(transaction.paymentId);
        viewHolder.viewBinding.tvPaymentDate.setText(transaction.paymentDate);

    }

    @Override
    public int getItemCount() {
        return listTr.size();
    }

    private static class ViewHolder extends RecyclerView.ViewHolder {
        TransactionItemBinding viewBinding;

        public ViewHolder(TransactionItemBinding viewBinding) {
            super(viewBinding.getRoot());
            this.viewBinding = viewBinding;
        }
    }
}
