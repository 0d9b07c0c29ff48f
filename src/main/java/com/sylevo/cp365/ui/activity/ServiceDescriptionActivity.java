/*
 * Shows a fixed list of three service introduction rows, each of which opens
 * CompleteInfoProjectIntroductionActivity with an empty projectUrl when tapped. The activity
 * passes itself as the MyClickListener to the adapter, which hands that listener to every
 * ViewHolder it creates, and each holder forwards item taps back to myOnclick.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.MyClickListener;

public class ServiceDescriptionActivity extends BaseActivity implements MyClickListener {
    RecyclerView help_description;
    private MyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_description);
        setTitle("护士上门服务介绍");
        // initView runs after setContentView and uses help_description, so the RecyclerView must
        // already be bound at this point.
        initView();
    }

    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        help_description.setHasFixedSize(true);

        help_description.setLayoutManager(linearLayoutManager);//RecyclerView管理器linearLayoutManager
        help_description.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyAdapter();
        help_description.setAdapter(mAdapter);//设置适配器
        // Rows are created during layout, after onCreate returns, so each holder gets this
        // listener; a holder created before it was set would keep null and ignore taps.
        mAdapter.setMyClickListener(this);

    }

    @Override
    public void myOnclick(View view, int position) {
        Intent intent = new Intent(this, CompleteInfoProjectIntroductionActivity.class);
        intent.putExtra("projectUrl", "");
        startActivity(intent);
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {

        private MyClickListener myClickListener;

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Every row gets the same label whatever its position.
            holder.help_name.setText("美白针 服务介绍");

        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_help_description, parent, false);
            return new ViewHolder(view, myClickListener);//这里调用了ViewHolder的构造函数，并把view传递给ViewHolder
        }

        public void setMyClickListener(MyClickListener myClickListener) {
            this.myClickListener = myClickListener;

        }

        @Override
        public int getItemCount() {
            // The row count is fixed at three and does not depend on any data.
            return 3;
        }

        /**
         * ViewHolder的的主要作用是缓存itemView中的元素，如TextView,Button,ImageView等控件
         */
        public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            private TextView help_name;
            private MyClickListener myClickListener;

            public ViewHolder(View itemView, MyClickListener myClickListener) {
                super(itemView);
                help_name = (TextView) itemView.findViewById(R.id.help_name);

                this.myClickListener = myClickListener;
                itemView.setOnClickListener(this);//将全局点击事件setOnClickListener到itemView中
            }

            @Override
            public void onClick(View v) {
                if (myClickListener != null) {
                    // A holder passes its own position, but the activity ignores it.
                    myClickListener.myOnclick(v, this.getPosition());
                }
            }
        }
    }
}
