/*
 * Turns a list of Widget form-field records into RecyclerView rows and writes what the user enters
 * back into each widget's value field. getItemViewType maps a widget's inputType string, and for
 * text fields its isReadOnly flag, to a row type. onCreateViewHolder inflates the matching layout
 * and holder, and onBindViewHolder fills that holder and attaches listeners that update the same
 * Widget object. Option lists arrive as JSON in optionValues and are parsed with Gson on every
 * bind. File rows hand picking and tapping to a FileActionListener the host installs. Rows of
 * types 12 to 15 let the user build a new field in place; on finish they rewrite the widget's
 * inputType, so the next bind shows an ordinary radio, checkbox, textarea or file row.
 */
package com.obdavia.hospital.patient.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obdavia.hospital.patient.BaseActivity;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.bean.OptionValue;
import com.obdavia.hospital.patient.bean.Widget;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.imagepicker.bean.ImageItem;
import com.suke.widget.SwitchButton;
import com.melvarex.base.adapter.ImgUploadAdapter;
import com.melvarex.base.utils.GlideUtils;
import com.melvarex.base.widget.DropChooseLayout;
import com.melvarex.base.widget.ListPopWindow;
import com.melvarex.base.widget.dialog.DatePickDialog;
import com.melvarex.base.widget.rv.ZRecyclerView;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Holders are recycled across positions, so each bind resets hints, visibility, images and
 * listeners rather than assuming a fresh view. The Widget object, not the view, holds the current
 * answer.
 */
public class WidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This is the same list the caller passed in, not a copy. The delete buttons remove entries
     * from it directly, so the caller sees those removals too.
     */
    public List<Widget> widgets;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Stays null until setFileActionListener is called. File rows call it without a null check, so
     * it must be set before a file row's add or item click can fire.
     */
    private FileActionListener listener;
    /**
     * A single Gson instance, used both to parse optionValues JSON and to serialize user-built
     * option lists.
     */
    private Gson gson=new Gson();
    /**
     * Keeps the editable option rows of each user-built radio or checkbox widget across rebinds,
     * so options already typed in survive when the row scrolls off and is bound again. Keys
     * compare by object identity, so each Widget instance gets its own list whatever Widget's
     * equals does.
     */
    private Map<Widget, List<OptionValue>> draftOptions = new IdentityHashMap<>();

    /**
     * Keeps the list by reference. The inflater is created once from the context and reused for
     * every row layout.
     */
    public WidgetAdapter(List<Widget> widgets, Context context) {
        this.widgets = widgets;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * The viewType values come from getItemViewType, so these two methods must stay in step. Each
     * type inflates its own layout with attachToRoot false, since RecyclerView attaches the row
     * itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            View view = inflater.inflate(R.layout.item_radio_layout, parent, false);
            return new RadioHolder(view);
        } else if (viewType == 2) {
            View view = inflater.inflate(R.layout.item_checkbox_layout, parent, false);
            return new CheckboxHolder(view);
        } else if (viewType == 3) {
            View view = inflater.inflate(R.layout.item_select_layout, parent, false);
            return new SelectHolder(view);
        } else if (viewType == 4) {
            View view = inflater.inflate(R.layout.item_text_layout, parent, false);
            return new TextHolder(view);
        } else if (viewType == 5) {
            View view = inflater.inflate(R.layout.item_textarea_layout, parent, false);
            return new TextareaHolder(view);
        } else if (viewType == 6) {
            View view = inflater.inflate(R.layout.item_edit_text_layout, parent, false);
            return new EditTextHolder(view);
        } else if (viewType == 7) {
            View view = inflater.inflate(R.layout.item_edit_textarea_layout, parent, false);
            return new EditTextareaHolder(view);
        } else if (viewType == 8) {
            View view = inflater.inflate(R.layout.item_file_layout, parent, false);
            return new FileHolder(view);
        } else if (viewType == 9) {//日期
            View view = inflater.inflate(R.layout.item_date_layout, parent, false);
            return new DateHolder(view);
        } else if (viewType == 10) {//开关
            View view = inflater.inflate(R.layout.item_switcher_layout, parent, false);
            return new SwitchHolder(view);
        } else if (viewType == 12) {//用户自定义单选
            View view = inflater.inflate(R.layout.item_add_radio_layout, parent, false);
            return new AddRadioHolder(view);
        } else if (viewType == 13) {//用户自定义多选
            View view = inflater.inflate(R.layout.item_add_checkbox_layout, parent, false);
            return new AddCheckboxHolder(view);
        } else if (viewType == 14) {//用户自定义输入框
            View view = inflater.inflate(R.layout.item_edit_textarea, parent, false);
            return new AddTextareaHolder(view);
        } else if (viewType == 15) {//用户自定义文件
            View view = inflater.inflate(R.layout.item_add_file, parent, false);
            return new AddFileHolder(view);
        } else {
            View view = inflater.inflate(R.layout.item_group_index_layout, parent, false);
            return new GroupIndexHolder(view);
        }
    }

    /**
     * Looks the type up again from the position rather than from the holder, which relies on
     * getItemViewType returning the value used to create this holder. Each case casts the holder
     * to its class, copies widget fields into the views, and installs listeners that capture
     * widget and position as final locals.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        final Widget widget = widgets.get(position);
        switch (viewType) {
            case 1://单选
                final RadioHolder radioHolder = (RadioHolder) holder;
                // An empty title gives a blank title line and also drops the "(单选)" suffix.
                radioHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title + " (单选)");

                // A fresh list and SingleCheckAdapter are created on every bind. The adapter is
                // attached while the list is still empty and filled below, which is why it is
                // notified after addAll.
                final List<OptionValue> optionValues = new ArrayList<>();
                radioHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                SingleCheckAdapter adapter = new SingleCheckAdapter(context, widget, optionValues);
                radioHolder.recyclerView.setAdapter(adapter);


                if (!TextUtils.isEmpty(widget.optionValues)) {
                    try {
                        // Turns a null value into "" so the code below, and later binds, can read
                        // widget.value without a null check.
                        if (TextUtils.isEmpty(widget.value)) {
                            widget.value = "";
                        }
                        String checkValue = widget.value;

                        // The JSON is parsed again on each bind, so isCheck comes only from the
                        // JSON and the match below. Selection is matched by id against
                        // widget.value, so value holds an option id, not its name. For example,
                        // value "b" with options whose ids are "a" and "b" marks only the second
                        // option checked.
                        List<OptionValue> optionValues1 = gson.fromJson(widget.optionValues, new TypeToken<ArrayList<OptionValue>>() {
                        }.getType());

                        if (null != optionValues1 && optionValues1.size() > 0) {
                            if (!TextUtils.isEmpty(checkValue)) {
                                for (OptionValue optionValue : optionValues1) {
                                    if (optionValue.id.equals(checkValue)) {
                                        optionValue.isCheck = true;
                                    }
                                }
                            }
                            optionValues.addAll(optionValues1);
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                break;
            case 2://多选
                final CheckboxHolder checkboxHolder = (CheckboxHolder) holder;
                checkboxHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title + " (多选)");

                final List<OptionValue> optionValues2 = new ArrayList<>();
                checkboxHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                MultiCheckAdapter adapter2 = new MultiCheckAdapter(context, widget, optionValues2);
                checkboxHolder.recyclerView.setAdapter(adapter2);

                if (!TextUtils.isEmpty(widget.optionValues)) {
                    try {
                        if (TextUtils.isEmpty(widget.value)) {
                            widget.value = "";
                        }

                        // value holds comma-separated option ids. For example, "a,c" splits to
                        // ["a","c"], so options a and c get isCheck true and b stays false. An
                        // empty value splits to one empty string, so the length check below still
                        // passes and only an option whose id is "" would match.
                        String[] checkValues = widget.value.split(",");

                        List<OptionValue> optionValues1 = gson.fromJson(widget.optionValues, new TypeToken<ArrayList<OptionValue>>() {
                        }.getType());

                        if (null != optionValues1 && optionValues1.size() > 0) {
                            if (checkValues.length > 0) {
                                for (OptionValue optionValue : optionValues1) {
                                    for (int i = 0; i < checkValues.length; i++) {
                                        if (checkValues[i].equals(optionValue.id)) {
                                            optionValue.isCheck = true;
                                        }
                                    }
                                }
                            }
                            optionValues2.addAll(optionValues1);
                            adapter2.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3://下拉
                final SelectHolder selectHolder = (SelectHolder) holder;
                selectHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);

                // These are parallel lists: index i in names is the label shown in the popup, and
                // index i in ids is the value stored. Both are filled in the same loop and must
                // stay the same length and order.
                final List<String> names = new ArrayList<>();
                final List<String> ids = new ArrayList<>();

                if (!TextUtils.isEmpty(widget.optionValues)) {
                    try {
                        List<OptionValue> optionValues1 = gson.fromJson(widget.optionValues, new TypeToken<ArrayList<OptionValue>>() {
                        }.getType());

                        if (null != optionValues1 && optionValues1.size() > 0) {
                            for (OptionValue optionValue : optionValues1) {
                                names.add(optionValue.name);
                                ids.add(optionValue.id);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // The popup is built on each tap and lists names. The picked index pos is used on
                // both lists, so the row shows the name while widget.value stores the id.
                selectHolder.dropChooseLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ListPopWindow listPopWindow = new ListPopWindow() {
                            @Override
                            public List<String> getDatas() {
                                return names;
                            }
                        };
                        listPopWindow.showPopWindow(context, selectHolder.dropChooseLayout);
                        listPopWindow.setOnListPopWindowListener(new ListPopWindow.OnListPopWindowListener() {
                            @Override
                            public void onItemClick(int pos) {
                                String name = names.get(pos);
                                String id = ids.get(pos);

                                selectHolder.dropChooseLayout.setText(name);
                                widget.value = id;
                            }
                        });
                    }
                });

                // Checks the stored value against the parsed ids. On a match the label is shown;
                // if the last id is reached without a match, value is cleared to null. For
                // example, ids ["a","b"] and value "c": i=0 misses but is not last, i=1 misses and
                // is last, so value becomes null. With no ids the loop never runs and value is
                // left as it was.
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).equals(widget.value)) {
                        selectHolder.dropChooseLayout.setText(names.get(i));
                        widget.value = ids.get(i);
                        break;
                    } else if (i == ids.size() - 1) {
                        widget.value = null;
                    }
                }
                break;
            case 4://文本
                final TextHolder textHolder = (TextHolder) holder;
                textHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // Only the hint is taken from the widget for this read-only row; no value text is
                // written into contentView here.
                textHolder.contentView.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);

                // Empty notes get cleared text and GONE, so a recycled holder neither keeps the
                // previous widget's note nor reserves its space.
                if (!TextUtils.isEmpty(widget.notes)) {
                    textHolder.noteView.setText(widget.notes);
                    textHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    textHolder.noteView.setText("");
                    textHolder.noteView.setVisibility(View.GONE);
                }

                // Non-empty icons load through GlideUtils with a placeholder image. An empty icon
                // both clears the image with resource 0 and hides the view, so a recycled holder
                // does not show the last widget's picture.
                if (!TextUtils.isEmpty(widget.icon)) {
                    GlideUtils.show(context, textHolder.iconView, widget.icon, R.mipmap.img_placeholde);
                    textHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    textHolder.iconView.setImageResource(0);
                    textHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 5://文本域
                // Binds exactly like the read-only text row above, but into the textarea layout's
                // views.
                final TextareaHolder textareaHolder = (TextareaHolder) holder;
                textareaHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                textareaHolder.contentView.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);

                if (!TextUtils.isEmpty(widget.notes)) {
                    textareaHolder.noteView.setText(widget.notes);
                    textareaHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    textareaHolder.noteView.setText("");
                    textareaHolder.noteView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(widget.icon)) {
                    GlideUtils.show(context, textareaHolder.iconView, widget.icon, R.mipmap.img_placeholde);
                    textareaHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    textareaHolder.iconView.setImageResource(0);
                    textareaHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 6://编辑单行
                final EditTextHolder editTextHolder = (EditTextHolder) holder;
                editTextHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);

                // The watcher from this holder's previous bind is kept in the view tag. It has to
                // come off before setText; otherwise setText would fire it and write this widget's
                // text into the previously bound widget.
                if (editTextHolder.editText.getTag() instanceof TextWatcher) {
                    editTextHolder.editText.removeTextChangedListener((TextWatcher) editTextHolder.editText.getTag());
                }
                // The text is loaded while no watcher is attached, so loading the stored value
                // does not trigger a write-back.
                editTextHolder.editText.setText(TextUtils.isEmpty(widget.value) ? "" : widget.value);
                editTextHolder.editText.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                TextWatcher watcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit stores the whole current text, not just the change, so
                        // widget.value matches the field after every keystroke.
                        widget.value = s.toString();
                    }
                };
                editTextHolder.editText.addTextChangedListener(watcher);
                // Saving the watcher in the tag lets the next bind of this holder find it and
                // remove it.
                editTextHolder.editText.setTag(watcher);
                // Resets to plain text first, because a recycled holder may still carry the number
                // type from an earlier widget.
                editTextHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT);

                // extendAttr is JSON. keyboardType is read as a string, and "1" switches to a
                // decimal number keyboard. A missing key or bad JSON throws; the exception is
                // printed and plain text stays.
                if (!TextUtils.isEmpty(widget.extendAttr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(widget.extendAttr);
                        String keyboardType = jsonObject.getString("keyboardType");
                        if ("1".equals(keyboardType)) {//数字键盘
                            editTextHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        } else {
                            editTextHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!TextUtils.isEmpty(widget.notes)) {
                    editTextHolder.noteView.setText(widget.notes);
                    editTextHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    editTextHolder.noteView.setText("");
                    editTextHolder.noteView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(widget.icon)) {
                    GlideUtils.show(context, editTextHolder.iconView, widget.icon, R.mipmap.img_placeholde);
                    editTextHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    editTextHolder.iconView.setImageResource(0);
                    editTextHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 7://编辑多行
                final EditTextareaHolder editTextareaHolder = (EditTextareaHolder) holder;
                editTextareaHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);

                // Same watcher swap as the single-line row, using this EditText's own tag.
                if (editTextareaHolder.editText.getTag() instanceof TextWatcher) {
                    editTextareaHolder.editText.removeTextChangedListener((TextWatcher) editTextareaHolder.editText.getTag());
                }
                editTextareaHolder.editText.setText(TextUtils.isEmpty(widget.value) ? "" : widget.value);
                editTextareaHolder.editText.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);
                TextWatcher watcher2 = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        widget.value = s.toString();
                    }
                };
                editTextareaHolder.editText.addTextChangedListener(watcher2);
                editTextareaHolder.editText.setTag(watcher2);
                // Multi-line text is the default for this row; the block below may replace it.
                editTextareaHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);

                // Here keyboardType is read as an int. 1 selects a decimal number keyboard, and
                // any other number selects TYPE_CLASS_TEXT without the multi-line flag. When
                // extendAttr is empty, not JSON, or lacks the key, an exception is thrown and
                // printed, and the multi-line type set above stays.
                try {
                    JSONObject jsonObject = new JSONObject(widget.extendAttr);
                    int keyboardType = jsonObject.getInt("keyboardType");
                    if (keyboardType == 1) {//数字键盘
                        editTextareaHolder.editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    } else {
                        editTextareaHolder.editText.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (!TextUtils.isEmpty(widget.notes)) {
                    editTextareaHolder.noteView.setText(widget.notes);
                    editTextareaHolder.noteView.setVisibility(View.VISIBLE);
                } else {
                    editTextareaHolder.noteView.setText("");
                    editTextareaHolder.noteView.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(widget.icon)) {
                    GlideUtils.show(context, editTextareaHolder.iconView, widget.icon, R.mipmap.img_placeholde);
                    editTextareaHolder.iconView.setVisibility(View.VISIBLE);
                } else {
                    editTextareaHolder.iconView.setImageResource(0);
                    editTextareaHolder.iconView.setVisibility(View.GONE);
                }
                break;
            case 8://文件
                final FileHolder fileHolder = (FileHolder) holder;
                fileHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);

                // The files show in a four-column vertical grid. imgs starts empty and is filled
                // from the widget below; the adapter is notified after each fill.
                final ArrayList<ImageItem> imgs = new ArrayList<>();
                fileHolder.recyclerView.setLayoutManager(new GridLayoutManager(context, 4, GridLayoutManager.VERTICAL, false));
                ImgUploadAdapter uploadAdapter = new ImgUploadAdapter(context, imgs);
                fileHolder.recyclerView.setAdapter(uploadAdapter);

                //初始化localPaths
                if (null == widget.localPaths) {
                    // Created on first bind so the size checks below never meet null. The new list
                    // is stored on the widget itself, so it persists across binds.
                    widget.localPaths = new ArrayList<>();
                }

                // Source priority: if localPaths has entries, each one becomes a grid item.
                // Otherwise a single item is made, and value overrides localPath. For example, an
                // empty localPaths with localPath "/a.jpg" and value "/b.jpg" gives one item whose
                // path is "/b.jpg". With all three empty, the grid stays empty.
                if (!TextUtils.isEmpty(widget.value) || !TextUtils.isEmpty(widget.localPath) || widget.localPaths.size() > 0) {

                    if(widget.localPaths.size()>0){
                        for (String path:widget.localPaths){
                            ImageItem imageItem = new ImageItem();
                            imageItem.path = path;
                            imgs.add(imageItem);
                        }
                        uploadAdapter.notifyDataSetChanged();
                    }else{
                        ImageItem imageItem = new ImageItem();
                        if (!TextUtils.isEmpty(widget.localPath)) {
                            imageItem.path = widget.localPath;
                        }
                        if (!TextUtils.isEmpty(widget.value)) {
                            imageItem.path = widget.value;
                        }
                        imgs.add(imageItem);
                        uploadAdapter.notifyDataSetChanged();
                    }
                }

                // Both events pass the widget to the host listener. onAdd reports the adapter
                // position captured at bind, while onImgItemClick reports the tapped index within
                // this grid.
                uploadAdapter.setOnImgUploadListener(new ImgUploadAdapter.OnImgUploadListener() {
                    @Override
                    public void onAdd() {
                        listener.onFileAdd(position, widget);
                    }

                    @Override
                    public void onImgItemClick(int pos) {
                        listener.onFileItemClick(pos, widget);
                    }
                });
                break;
            case 9://日期
                final DateHolder dateHolder = (DateHolder) holder;
                dateHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                dateHolder.contentView.setHint(TextUtils.isEmpty(widget.placeholder) ? "" : widget.placeholder);

                // The whole row is the tap target. A new DatePickDialog is built on each tap, and
                // its onSure writes the picked string both to the view and to widget.value.
                dateHolder.rootLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DatePickDialog datePickDialog = new DatePickDialog(context) {
                            @Override
                            public String getTitle() {
                                return "选择时间";
                            }
                        };
                        datePickDialog.setOnDatePickDialogListener(new DatePickDialog.OnDatePickDialogListener() {
                            @Override
                            public void onSure(String date, long millions) {
                                dateHolder.contentView.setText(date);
                                widget.value = date + "";
                            }
                        });
                    }
                });

                // Only a non-empty stored date is written into the view; otherwise only the hint
                // set above applies.
                if (!TextUtils.isEmpty(widget.value)) {
                    dateHolder.contentView.setText(widget.value);
                }
                break;
            case 10://开关
                final SwitchHolder switchHolder = (SwitchHolder) holder;
                switchHolder.titleView.setText(TextUtils.isEmpty(widget.title) ? "" : widget.title);
                // The listener is replaced before setChecked, so any change callback writes to
                // this widget rather than to the one last bound to this recycled holder. It stores
                // "1" for on and "0" for off.
                switchHolder.switchButton.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                        if (isChecked) {
                            widget.value = "1";
                        } else {
                            widget.value = "0";
                        }
                    }
                });
                // Any value other than "1", including null, counts as off. The value is then
                // normalized to exactly "1" or "0", so a widget that was never touched still holds
                // a definite answer.
                if ("1".equals(widget.value)) {
                    switchHolder.switchButton.setChecked(true);
                    widget.value = "1";
                } else {
                    switchHolder.switchButton.setChecked(false);
                    widget.value = "0";
                }
                break;
            case 11:
                final GroupIndexHolder groupIndexHolder = (GroupIndexHolder) holder;
                // Group headers show widget.name, not title.
                groupIndexHolder.titleView.setText(TextUtils.isEmpty(widget.name) ? "" : widget.name);
                break;
            case 12://用户自定义单选项
                final AddRadioHolder addRadioHolder = (AddRadioHolder) holder;
                addRadioHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                final List<OptionValue> optionValues3;
                // The first bind creates one blank option row and stores it in draftOptions; later
                // binds reuse that list. The add button and the adapter edit this same list
                // object, so the finish check below sees the user's input.
                if (draftOptions.containsKey(widget)) {
                    optionValues3 = draftOptions.get(widget);
                } else {
                    optionValues3 = new ArrayList<>();
                    optionValues3.add(new OptionValue());
                    draftOptions.put(widget, optionValues3);
                }
                final RadioOptionAdapter radioOptionAdapter = new RadioOptionAdapter(context, optionValues3);
                addRadioHolder.recyclerView.setAdapter(radioOptionAdapter);

                addRadioHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appends an empty option, which must be given a name before finish will
                        // succeed.
                        optionValues3.add(new OptionValue());
                        radioOptionAdapter.notifyDataSetChanged();
                    }
                });

                addRadioHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes at the position captured when this row was bound.
                        // notifyDataSetChanged then rebinds every row, so the remaining rows
                        // capture their new positions.
                        widgets.remove(position);
                        notifyDataSetChanged();
                    }
                });

                addRadioHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A title is required. The toast relies on the context being a
                        // BaseActivity; any other context makes the cast throw.
                        if (TextUtils.isEmpty(addRadioHolder.titleEdit.getText().toString())) {
                            ((BaseActivity) context).toast("请填写标题内容");
                            return;
                        }

                        // Every option needs a name. With no options at all, the click does
                        // nothing. On success inputType becomes "1", so after notifyDataSetChanged
                        // getItemViewType returns 1 and the row rebinds as a normal radio list
                        // built from the serialized options. id and parameterName each get their
                        // own random UUID, and isDyncOption is set to "0".
                        if (optionValues3.size() > 0) {
                            for (OptionValue optionValue : optionValues3) {
                                if (TextUtils.isEmpty(optionValue.name)) {
                                    ((BaseActivity) context).toast("请添加选项内容");
                                    return;
                                }
                            }
                            widget.inputType = "1";
                            widget.title = addRadioHolder.titleEdit.getText().toString();
                            widget.isDyncOption="0";
                            widget.id= UUID.randomUUID().toString();
                            widget.parameterName=UUID.randomUUID().toString();
                            widget.optionValues = gson.toJson(optionValues3);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 13://用户自定义多选项
                final AddCheckboxHolder addCheckboxHolder = (AddCheckboxHolder) holder;
                addCheckboxHolder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
                final List<OptionValue> optionValues4;
                // Same draft handling as the radio builder above, except the first bind starts
                // with two blank options and the list is edited through OptionValueAdapter.
                if (draftOptions.containsKey(widget)) {
                    optionValues4 = draftOptions.get(widget);
                } else {
                    optionValues4 = new ArrayList<>();
                    optionValues4.add(new OptionValue());
                    optionValues4.add(new OptionValue());
                    draftOptions.put(widget, optionValues4);
                }
                final OptionValueAdapter optionValueAdapter = new OptionValueAdapter(context, optionValues4);
                addCheckboxHolder.recyclerView.setAdapter(optionValueAdapter);

                addCheckboxHolder.addView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Appends an empty option, which must be named before finish succeeds.
                        optionValues4.add(new OptionValue());
                        optionValueAdapter.notifyDataSetChanged();
                    }
                });

                addCheckboxHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same position-based removal as the radio builder row.
                        widgets.remove(position);
                        notifyDataSetChanged();
                    }
                });

                addCheckboxHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (TextUtils.isEmpty(addCheckboxHolder.titleEdit.getText().toString())) {
                            ((BaseActivity) context).toast("请填写标题内容");
                            return;
                        }

                        // Same checks as the radio builder. On success inputType "2" makes the row
                        // rebind as a checkbox list built from the serialized options.
                        if (optionValues4.size() > 0) {
                            for (OptionValue optionValue : optionValues4) {
                                if (TextUtils.isEmpty(optionValue.name)) {
                                    ((BaseActivity) context).toast("请添加选项内容");
                                    return;
                                }
                            }
                            widget.inputType = "2";
                            widget.title = addCheckboxHolder.titleEdit.getText().toString();
                            widget.isDyncOption="0";
                            widget.id= UUID.randomUUID().toString();
                            widget.parameterName=UUID.randomUUID().toString();
                            widget.optionValues = gson.toJson(optionValues4);
                            notifyDataSetChanged();
                        }
                    }
                });
                break;
            case 14://用户自定义输入框
                final AddTextareaHolder addTextareaHolder = (AddTextareaHolder) holder;
                addTextareaHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same position-based removal as the other builder rows.
                        widgets.remove(position);
                        notifyDataSetChanged();
                    }
                });

                addTextareaHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only the title is required and read. inputType "5" makes getItemViewType
                        // return 7 or 5 depending on isReadOnly, and the typed title is also used
                        // as the placeholder. No option JSON is needed for this type.
                        if (TextUtils.isEmpty(addTextareaHolder.titleEdit.getText().toString())) {
                            ((BaseActivity) context).toast("请填写标题内容");
                            return;
                        }
                        widget.inputType = "5";
                        widget.title = addTextareaHolder.titleEdit.getText().toString();
                        widget.placeholder=addTextareaHolder.titleEdit.getText().toString();
                        widget.isDyncOption="0";
                        widget.id= UUID.randomUUID().toString();
                        widget.parameterName=UUID.randomUUID().toString();
                        notifyDataSetChanged();

                    }
                });
                break;
            case 15://用户自定义文件
                final AddFileHolder addFileHolder = (AddFileHolder) holder;
                addFileHolder.deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same position-based removal as the other builder rows.
                        widgets.remove(position);
                        notifyDataSetChanged();
                    }
                });

                addFileHolder.finishView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // inputType "6" maps to view type 8, so the row rebinds as a file picker.
                        // Its title and placeholder are both set to the typed title.
                        if (TextUtils.isEmpty(addFileHolder.titleEdit.getText().toString())) {
                            ((BaseActivity) context).toast("请填写标题内容");
                            return;
                        }
                        widget.inputType = "6";
                        widget.title = addFileHolder.titleEdit.getText().toString();
                        widget.placeholder=addFileHolder.titleEdit.getText().toString();
                        widget.isDyncOption="0";
                        widget.id= UUID.randomUUID().toString();
                        widget.parameterName=UUID.randomUUID().toString();
                        notifyDataSetChanged();
                    }
                });
                break;
        }
    }

    /**
     * The count follows the shared list, so removals made by the delete buttons show up after the
     * notify that follows them.
     */
    @Override
    public int getItemCount() {
        return widgets.size();
    }

    /**
     * For example, inputType "4" with isReadOnly 0 gives 6, an editable single line; any other
     * isReadOnly gives 4. "8" and "9" both give the switch row 10. A null or unlisted string,
     * including "10" and "11", falls through to 11, the group header.
     */
    @Override
    public int getItemViewType(int position) {
        Widget widget = widgets.get(position);
        String str = widget.inputType;
        if ("1".equals(str)) {//单选
            return 1;
        } else if ("2".equals(str)) {//多选
            return 2;
        } else if ("3".equals(str)) {//下拉列表
            return 3;
        } else if ("4".equals(str)) {//文本
            if (widget.isReadOnly == 0) {
                return 6;//编辑单行
            } else {
                return 4;//只读文本
            }
        } else if ("5".equals(str)) {//文本域
            if (widget.isReadOnly == 0) {
                return 7;//编辑多行
            } else {
                return 5;//只读文本域
            }
        } else if ("6".equals(str)) {//文件
            return 8;
        } else if ("7".equals(str)) {//日期
            return 9;
        } else if ("8".equals(str)) {//开关
            return 10;
        } else if ("9".equals(str)) {//开关
            return 10;
        } else if ("12".equals(str)) {//用户自定义单选
            return 12;
        } else if ("13".equals(str)) {//用户自定义多选
            return 13;
        } else if ("14".equals(str)) {//用户自定义输入框
            return 14;
        } else if ("15".equals(str)) {//用户自定义文件
            return 15;
        }
        return 11;//分组
    }

    /**
     * The reference replaces any earlier listener. It must be set before file rows are used.
     */
    public void setFileActionListener(FileActionListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks from file rows. The adapter itself never adds files to a widget; it only reports
     * the event together with the widget involved.
     */
    public interface FileActionListener {

        /**
         * pos is the widget's adapter position, captured when the row was bound.
         */
        void onFileAdd(int pos, Widget widget);

        /**
         * pos is the index of the tapped image inside the row's grid, not an adapter position.
         */
        void onFileItemClick(int pos, Widget widget);
    }

    /**
     * Each holder looks up its views by id once, at creation, and every later bind reuses them. rv
     * hosts the option list built by SingleCheckAdapter.
     */
    public class RadioHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ZRecyclerView recyclerView;

        public RadioHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * Same views as RadioHolder; here the nested list hosts MultiCheckAdapter.
     */
    public class CheckboxHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ZRecyclerView recyclerView;

        public CheckboxHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * dc is both the tap target that opens the option popup and the place where the chosen name is
     * shown.
     */
    public class SelectHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private DropChooseLayout dropChooseLayout;

        public SelectHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            dropChooseLayout = (DropChooseLayout) itemView.findViewById(R.id.dc);
        }
    }

    /**
     * Read-only text row. contentView receives only the placeholder hint, and noteView and
     * iconView are hidden when the widget has no note or icon.
     */
    public class TextHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView noteView;
        private ImageView iconView;

        public TextHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Read-only textarea row, with the same view ids and binding as TextHolder.
     */
    public class TextareaHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView noteView;
        private ImageView iconView;

        public TextareaHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * editText's tag carries the TextWatcher from the last bind, so the next bind can remove it.
     */
    public class EditTextHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private EditText editText;
        private TextView noteView;
        private ImageView iconView;

        public EditTextHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            editText = (EditText) itemView.findViewById(R.id.et_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * Same ids and tag-held watcher as EditTextHolder, in the multi-line layout.
     */
    public class EditTextareaHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private EditText editText;
        private TextView noteView;
        private ImageView iconView;

        public EditTextareaHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            editText = (EditText) itemView.findViewById(R.id.et_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }

    /**
     * rv hosts the four-column image grid driven by ImgUploadAdapter.
     */
    public class FileHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private ZRecyclerView recyclerView;

        public FileHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
        }
    }

    /**
     * rootLayout is the tap target for the date dialog, and contentView shows the chosen or stored
     * date.
     */
    public class DateHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView contentView;
        private TextView noteView;
        private ImageView iconView;
        private LinearLayout rootLayout;

        public DateHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            contentView = (TextView) itemView.findViewById(R.id.tv_content);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            rootLayout = (LinearLayout) itemView.findViewById(R.id.root_linear);
        }
    }

    /**
     * switchButton holds the on/off state mirrored into widget.value as "1" or "0".
     */
    public class SwitchHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private TextView noteView;
        private ImageView iconView;
        private SwitchButton switchButton;

        public SwitchHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
            noteView = (TextView) itemView.findViewById(R.id.tv_note);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
            switchButton = (SwitchButton) itemView.findViewById(R.id.switch_button);
        }
    }

    /**
     * Only a title view; the bind fills it from widget.name.
     */
    public class GroupIndexHolder extends RecyclerView.ViewHolder {
        private TextView titleView;

        public GroupIndexHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }

    /**
     * titleEdit is read only when finish is tapped, and rv shows the draft options held in
     * draftOptions.
     */
    public class AddRadioHolder extends RecyclerView.ViewHolder {
        private ZRecyclerView recyclerView;
        private TextView addView;
        private TextView finishView;
        private TextView deleteView;
        private EditText titleEdit;

        public AddRadioHolder(View itemView) {
            super(itemView);
            addView = (TextView) itemView.findViewById(R.id.tv_add);
            finishView = (TextView) itemView.findViewById(R.id.tv_finish);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
            titleEdit = (EditText) itemView.findViewById(R.id.et_title);
        }
    }

    /**
     * Same views as AddRadioHolder; rv shows the checkbox draft options.
     */
    public class AddCheckboxHolder extends RecyclerView.ViewHolder {
        private ZRecyclerView recyclerView;
        private TextView addView;
        private TextView finishView;
        private TextView deleteView;
        private EditText titleEdit;

        public AddCheckboxHolder(View itemView) {
            super(itemView);
            addView = (TextView) itemView.findViewById(R.id.tv_add);
            finishView = (TextView) itemView.findViewById(R.id.tv_finish);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            recyclerView = (ZRecyclerView) itemView.findViewById(R.id.rv);
            titleEdit = (EditText) itemView.findViewById(R.id.et_title);
        }
    }

    /**
     * finish reads only titleEdit; the title text becomes both title and placeholder.
     */
    public class AddTextareaHolder extends RecyclerView.ViewHolder {
        private TextView finishView;
        private TextView deleteView;
        private EditText titleEdit;
        private EditText contentEdit;

        public AddTextareaHolder(View itemView) {
            super(itemView);
            finishView = (TextView) itemView.findViewById(R.id.tv_finish);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            titleEdit = (EditText) itemView.findViewById(R.id.et_title);
            contentEdit = (EditText) itemView.findViewById(R.id.et_content);
        }
    }

    /**
     * finish reads only titleEdit, then turns the row into a file field.
     */
    public class AddFileHolder extends RecyclerView.ViewHolder {
        private TextView finishView;
        private TextView deleteView;
        private EditText titleEdit;
        private ImageView iconView;

        public AddFileHolder(View itemView) {
            super(itemView);
            finishView = (TextView) itemView.findViewById(R.id.tv_finish);
            deleteView = (TextView) itemView.findViewById(R.id.tv_delete);
            titleEdit = (EditText) itemView.findViewById(R.id.et_title);
            iconView = (ImageView) itemView.findViewById(R.id.iv);
        }
    }
}
