package com.sylevo.cp365.ui.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.R;
import com.sylevo.cp365.caibodata.Account;
import com.sylevo.cp365.callback.AlertDialogBtnClickCallBack;
import com.sylevo.cp365.network.AppClient;
import com.sylevo.cp365.util.AccountManager;

import butterknife.ButterKnife;
import in.srain.cube.views.ptr.PtrFrameLayout;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Base of the app's fragments: the AppClient and account store, requests bound to the
 * fragment's life, the progress dialog, toasts and alerts.
 */
public class BaseFragment extends Fragment {
    public AppClient mAppClient;
    public AccountManager mAccountManager;
    protected DisplayMetrics dm;
    /** Bound by BaseFragment$$ViewBinder when the layout has R.id.ptrframelayout. */
    public PtrFrameLayout mPtrFrameLayout;
    /** Bound by BaseFragment$$ViewBinder when the layout has R.id.swiperefreshlayout. */
    public SwipeRefreshLayout mSwipeRefreshLayout;

    private final CompositeSubscription mSubscriptions = new CompositeSubscription();
    private ProgressDialog mProgressDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mAppClient = CaiboApp.getInstance().mAppClient;
        mAccountManager = CaiboApp.getInstance().mAccountManager;
        dm = context.getResources().getDisplayMetrics();
    }

    /** Binds the fragment's views (its $$ViewBinder); subclasses use them after super.onViewCreated. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onDestroy() {
        mSubscriptions.unsubscribe();
        closeDialog();
        super.onDestroy();
    }

    /**
     * Runs the request on an IO thread and delivers its result or error on the main thread,
     * unless this fragment is destroyed first. A request made while the fragment is being
     * destroyed (MessageFragment sends its queued deletes after super.onDestroy()) is still sent;
     * its answer goes nowhere.
     */
    public <T> void bindObservable(Observable<T> observable, Action1<T> onNext, Action1<Throwable> onError) {
        if (mSubscriptions.isUnsubscribed()) {
            observable.subscribeOn(Schedulers.io()).subscribe(Actions.empty(), Actions.empty());
            return;
        }
        mSubscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError));
    }

    public void showDialog(String message) {
        if (getActivity() == null) {
            return;
        }
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getActivity());
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    public void closeDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    public void showToast(String message) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /** An alert with cancel and confirm; confirm calls callBack. */
    public void showAlertWith2Btn(String content, String title, final AlertDialogBtnClickCallBack callBack) {
        new AlertDialog.Builder(requireActivity()).setTitle(title).setMessage(content)
                .setNegativeButton(R.string.common_cancle, null)
                .setPositiveButton(R.string.common_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onBtnConfirm();
                    }
                }).show();
    }

    public String getUserId() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        return account == null || account.userId == null ? "" : account.userId;
    }

    /** An escort (part "003") account. */
    public boolean isPzAccount() {
        Account account = CaiboApp.getInstance().getCurrentAccount();
        return account != null && "003".equals(account.userPartId);
    }

    public int getDensityBySP(int sp) {
        return (int) (sp * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Also before the fragment is attached (ShopMallFragment reads it in a field initializer). */
    public int getScreenHeight() {
        return CaiboApp.getInstance().getResources().getDisplayMetrics().heightPixels;
    }

    public void hideKeyboard() {
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public boolean isKeyBoradOpen() {
        return ((InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).isActive();
    }
}
