/*
 * A text field with a clear button, inflated from a layout and added to this LinearLayout, that
 * reports every text change to a callback. The button shows while the field holds text and hides
 * when it is empty. On a focus change it hides when focus leaves. Pressing it empties the field,
 * and the latest length and text are cached in public fields after each edit. Only the
 * three-argument constructor builds the inner views; the other two leave them null, so the other
 * methods need that constructor.
 */
package com.sylevo.cp365.util;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.sylevo.cp365.R;
import com.sylevo.cp365.callback.ICallBack;

public class CleanEditTextView extends LinearLayout {
    private LayoutInflater mInflater;
    public EditText edittext;
    ImageButton clean;
    LinearLayout password_lin;
    /**
     * Set in afterTextChanged, so it holds the length after the most recent edit.
     */
    public int length;
    /**
     * Starts empty and is replaced with the full text after each edit.
     */
    public String content = "";
    /**
     * True while the field holds text. The focus listener reads it to decide whether to show the
     * button when focus returns.
     */
    boolean iswriteing;
    ICallBack callback;
    /**
     * Passed back to the callback as the EditText tag so one callback can tell several fields
     * apart.
     */
    int type;

    public CleanEditTextView(Context context) {
        super(context);
    }

    public CleanEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /*******
     * @param type callBack所带的参数
     */

    public CleanEditTextView(Context context, final ICallBack _callback, int type) {
        super(context);
        this.callback = _callback;
        this.type = type;
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The inflated layout spans the full width and wraps its height.
        LayoutParams p = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        // Inflated with no parent and attached by addView at the end of the constructor.
        View view = mInflater.inflate(R.layout.clean_edittext_view, null);
        edittext = (EditText) view.findViewById(R.id.password);
        password_lin = (LinearLayout) view.findViewById(R.id.password_lin);
        edittext.setTag(type);
        clean = (ImageButton) view.findViewById(R.id.password_clean);

        edittext.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v,
                                      boolean hasFocus) {
                if (hasFocus && iswriteing) {
                    clean.setVisibility(View.VISIBLE);
                } else {
                    clean.setVisibility(View.INVISIBLE);
                }

            }
        });
        edittext.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    clean.setVisibility(View.VISIBLE);
                    iswriteing = true;
                } else {
                    clean.setVisibility(View.INVISIBLE);
                    iswriteing = false;
                }
                // Reports 0, the tag, the new length and the EditText itself. _callback is not
                // null-checked, so a null callback throws on the first edit.
                _callback.callback(0, edittext.getTag(), s.length(), edittext);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // beforeTextChanged sees the old text, so this hides the button while text is
                // added to an empty field, and onTextChanged then shows it again.
                if (s.length() == 0) {
                    clean.setVisibility(View.INVISIBLE);
                    iswriteing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0) {
                    clean.setVisibility(View.INVISIBLE);
                    iswriteing = false;
                }
                // Caching here keeps getEditTextLength and getEditTextContent current without
                // reading the view.
                length = s.length();
                content = edittext.getText().toString();
            }
        });
        clean.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.equals(clean)) {
                    // setText("") fires the text watcher, which hides the button and reports
                    // length 0 to the callback.
                    edittext.setText("");
                }
            }
        });
        this.addView(view, p);
    }

    public int getEditTextLength() {
        return length;
    }

    public String getEditTextContent() {
        return content;
    }

    /**
     * 清除掉edittext的内容
     */
    public void cleanEditText() {
        edittext.setText("");
    }

    /**
     * 让edittext获取焦点
     */
    public void getfouce() {
        edittext.requestFocus();
    }

    /**
     * 清除背景色
     */
    public void cleanBackGroud() {
        password_lin.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * 清除掉hintview
     */
    public void cleanHint() {
        edittext.setHint("");
    }

    /**
     * 密码样式的
     */
    public void setToPassWord() {
        // Masks the shown characters only. The key listener stays unchanged.
        edittext.setTransformationMethod(PasswordTransformationMethod
                .getInstance());
    }

    /**
     * 设置hint样式的文字
     */
    public void setMHint(String hint) {
        edittext.setHint(hint);
    }

    /**
     * 设置文字内容
     */
    public void setText(String text) {
        edittext.setText(text);
    }

    /**
     * 设置全数字的样式
     */
    public void setNumStyle() {
        // Accepts digits and a decimal point but no sign, because the arguments are sign false and
        // decimal true.
        DigitsKeyListener myDigisListener = new DigitsKeyListener(false,
                true);
        edittext.setKeyListener(myDigisListener);
    }

}
