/*
 * Runs a five-plate colour vision quiz: it picks five numbered plate images from the cb_img
 * assets, shows them one at a time, and reads the patient's answer from two digit wheels.
 * resetData, loadImageNames, buildPlates and loadImages must run in that order, because plates are
 * built from the name list and the answer map, and images are read for each plate. The shared
 * index field marks the plate on screen: showPlate sets it, and the two buttons and result-grid
 * taps grade the current plate into its CbBean and move on. After the fifth plate the beans go to
 * CbResultActivity, and a CbBackEvent restarts the quiz from plate zero.
 */
package com.obdavia.hospital.patient.ui.hm;

import android.content.res.AssetManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.aigestudio.wheelpicker.WheelPicker;
import com.bumptech.glide.Glide;
import com.obdavia.hospital.patient.BaseFragment;
import com.obdavia.hospital.patient.R;
import com.obdavia.hospital.patient.adapter.CbResultAdapter;
import com.obdavia.hospital.patient.binding.WheelPickerBaseBinding;
import com.obdavia.hospital.patient.bean.CbBackEvent;
import com.obdavia.hospital.patient.bean.CbBean;
import com.melvarex.base.bean.BaseModel;
import com.melvarex.base.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VisionColorBlindCheckFragment extends BaseFragment<WheelPickerBaseBinding> {
    /**
     * Holds the strings "0" to "9", so a wheel position equals the digit it shows.
     */
    private List<String> digits = new ArrayList<>();
    /**
     * Maps each plate file name to the number drawn on it; its size also bounds the random indices
     * in pickRandomIndex.
     */
    private Map<String, Integer> answers = new HashMap<>();
    /**
     * File names listed from cb_img. Indices up to answers.size() - 1 are used against this list,
     * so it needs at least that many entries.
     */
    private List<String> imageNames = new ArrayList<>();

    /**
     * One chosen plate: its asset file name and the expected numeric answer.
     */
    private class ColorPlate extends BaseModel {
        public String name;
        public int answer;
    }

    private List<ColorPlate> plates;
    /**
     * Raw bytes of each plate's image, in the same order as plates when every read succeeds.
     */
    private List<byte[]> images;
    /**
     * Five result cells, shared with the adapter and sent to the result screen; each records
     * whether its plate is shown, answered and right.
     */
    private ArrayList<CbBean> beans = new ArrayList<>();

    /**
     * Position of the plate on screen, from 0 to 4.
     */
    private int index;
    private CbResultAdapter adapter;

    /**
     * Restarts the quiz when a CbBackEvent arrives, rebuilding the same state as onViewCreated and
     * refreshing the grid before showing plate zero.
     */
    @Subscribe
    public void onEvent(CbBackEvent event) {
        //重新开始测试
        resetData();
        loadImageNames();
        plates = buildPlates();
        images = loadImages();
        adapter.notifyDataSetChanged();
        index = 0;
        showPlate(index);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription added in onCreate so events stop reaching a destroyed fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Fetched here because every loader below reads assets and runs only after onCreate.
        assets = mActivity.getAssets();
    }

    private AssetManager assets;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // resetData must come first, because buildPlates draws indices from answers.size() and
        // looks names up in answers.
        resetData();
        loadImageNames();
        plates = buildPlates();
        images = loadImages();

        // Five columns, which gives one row for the five result cells.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(mActivity, 5));
        adapter = new CbResultAdapter(mActivity, beans, false);
        binding.recyclerView.setAdapter(adapter);
        adapter.setListener(new CbResultAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CbBean bean, int position) {
                // Tapping the cell that is already shown does nothing.
                if (index == position) {
                    return;
                }
                bean.isTesting = true;
                // Grades the plate being left with whatever the wheels show now, then clears every
                // highlight.
                for (int i = 0; i < beans.size(); i++) {
                    CbBean result = beans.get(i);
                    result.isTesting = false;
                    if (i == index) {
                        result.isRight = checkAnswer(index);
                        result.isTested = true;
                    }
                }
                // Set again because the loop above cleared every cell's flag, including this one.
                bean.isTesting = true;
                adapter.notifyDataSetChanged();
                showPlate(position);
            }
        });
        binding.firstWheelPicker.setData(digits);
        binding.secondWheelPicker.setData(digits);
        binding.firstWheelPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                // Records the settled position as the selection that checkAnswer reads.
                binding.firstWheelPicker.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        binding.secondWheelPicker.setOnWheelChangeListener(new WheelPicker.OnWheelChangeListener() {
            @Override
            public void onWheelScrolled(int offset) {

            }

            @Override
            public void onWheelSelected(int position) {
                binding.secondWheelPicker.setSelectedItemPosition(position);
            }

            @Override
            public void onWheelScrollStateChanged(int state) {

            }
        });
        // Both wheels start on "5".
        binding.firstWheelPicker.setSelectedItemPosition(5);
        binding.secondWheelPicker.setSelectedItemPosition(5);
        binding.noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the current plate wrong without reading the wheels, then moves on the same
                // way as the confirm button.
                CbBean bean = beans.get(index);
                bean.isTested = true;
                bean.isTesting = false;
                bean.isRight = false;
                adapter.notifyDataSetChanged();
                // Past the fifth plate, index is held at 4 and the five results are passed under
                // the key "list" to the result activity.
                index++;
                if (index < 5) {
                    showPlate(index);
                } else {
                    index = 4;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", beans);
                    navigateWithArgs(CbResultActivity.class, bundle);
                }
            }
        });
        binding.sureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CbBean bean = beans.get(index);
                bean.isTested = true;
                bean.isTesting = false;
                // Grades the current plate from the wheel values.
                bean.isRight = checkAnswer(index);
                adapter.notifyDataSetChanged();
                index++;
                if (index < 5) {
                    showPlate(index);
                } else {
                    index = 4;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("list", beans);
                    navigateWithArgs(CbResultActivity.class, bundle);
                }
            }
        });
        showPlate(index);
    }

    /**
     * Compares the wheel reading with the plate's answer. Two-digit answers join the first and
     * second wheels as text, so positions 4 and 2 give "42", parsed to 42. One-digit answers read
     * only the second wheel, which matches showPlate hiding the first; for an answer of 7 the
     * second wheel must sit on position 7.
     */
    private boolean checkAnswer(int index) {
        ColorPlate plate = plates.get(index);
        int answer = plate.answer;
        if (answer >= 10) {
            int selectedItemPosition = binding.firstWheelPicker.getSelectedItemPosition();
            int itemPosition = binding.secondWheelPicker.getSelectedItemPosition();
            int num = Integer.parseInt(digits.get(selectedItemPosition) + digits.get(itemPosition));
            return num == answer;
        } else {
            int selectedItemPosition = binding.secondWheelPicker.getSelectedItemPosition();
            int num = Integer.parseInt(digits.get(selectedItemPosition));
            return num == answer;
        }
    }

    private void showPlate(int index) {
        // Each plate starts with both wheels back on "5", so an untouched two-digit answer reads
        // as 55.
        binding.firstWheelPicker.setSelectedItemPosition(5);
        binding.secondWheelPicker.setSelectedItemPosition(5);
        this.index = index;
        beans.get(index).isTesting = true;
        if (index < 0 || index > 4) {
            return;
        }
        ColorPlate plate = plates.get(index);
        // Answers under 10 hide the first wheel, leaving one digit to choose.
        if (plate.answer < 10) {
            binding.firstWheelPicker.setVisibility(View.GONE);
        } else {
            binding.firstWheelPicker.setVisibility(View.VISIBLE);
        }
        // Glide decodes the cached bytes straight into the image view.
        Glide.with(mActivity).load(images.get(index)).into(binding.iconView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_vision_color_blind;
    }

    /**
     * Reads each plate's asset fully into memory in 1024-byte chunks. A file that fails to open or
     * read is logged and adds no entry.
     */
    private List<byte[]> loadImages() {
        List<byte[]> byteArrays = new ArrayList<>();
        for (ColorPlate plate : plates) {
            String name = plate.name;
            InputStream inputStream = null;
            try {
                inputStream = assets.open("cb_img/" + name);
                ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int bytesRead;
                while ((bytesRead = inputStream.read(buffer)) != -1) {
                    byteStream.write(buffer, 0, bytesRead);
                }
                byte[] bytes = byteStream.toByteArray();
                byteArrays.add(bytes);
                byteStream.close();
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return byteArrays;
    }

    private void loadImageNames() {
        try {
            // Appends every file name under cb_img to imageNames, in the order AssetManager lists
            // them.
            String[] names = assets.list("cb_img");
            new Random().nextInt(names.length);
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                imageNames.add(name);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds five fresh result cells with only the first highlighted, then the digit list and the
     * answer map keyed by asset file name.
     */
    private void resetData() {

        beans.clear();
        for (int i = 0; i < 5; i++) {
            CbBean bean = new CbBean();
            if (i == 0) {
                bean.isTesting = true;
            } else {
                bean.isTesting = false;
            }
            bean.isTested = false;
            bean.isRight = false;
            beans.add(bean);
        }

        //十个数据
        digits.clear();
        for (int i = 0; i < 10; i++) {
            digits.add(i + "");
        }
        //答案
        answers.clear();
        answers.put("daltonismo10.png", 10);
        answers.put("daltonismo12.png", 12);
        answers.put("daltonismo15.png", 15);
        answers.put("daltonismo16.png", 16);
        answers.put("daltonismo18.png", 18);
        answers.put("daltonismo2.png", 2);
        answers.put("daltonismo29.png", 29);
        answers.put("daltonismo2_2.png", 2);
        answers.put("daltonismo42.png", 42);
        answers.put("daltonismo42_2.png", 42);
        answers.put("daltonismo5.png", 5);
        answers.put("daltonismo57.png", 57);
        answers.put("daltonismo57_2.png", 57);
        answers.put("daltonismo5_2.png", 5);
        answers.put("daltonismo6.png", 6);
        answers.put("daltonismo6_2.png", 6);
        answers.put("daltonismo7.png", 7);
        answers.put("daltonismo74.png", 74);
        answers.put("daltonismo74_2.png", 74);
        answers.put("daltonismo8.png", 8);
        answers.put("daltonismo96.png", 96);
    }

    /**
     * Turns the five random indices into plates. Each name comes from imageNames at that index,
     * and its answer comes from the map; a name that is not in answers makes the unboxing throw.
     * With no names listed, an empty list is returned.
     */
    private List<ColorPlate> buildPlates() {
        List<ColorPlate> list = new ArrayList<>();
        int[] ns = pickRandomIndices();
        for (int i = 0; i < ns.length; i++) {
            if (imageNames.size() == 0) {
                return list;
            }
            ColorPlate plate = new ColorPlate();
            int n = ns[i];
            LogUtils.logInfo("n=== " + n);
            String name = imageNames.get(n);
            plate.name = name;
            plate.answer = answers.get(name);
            list.add(plate);
        }
        return list;
    }

    /**
     * Draws five indices, each different from the one before it. Repeats that are not next to each
     * other can still occur, for example 3, 8, 3.
     */
    private int[] pickRandomIndices() {
        int[] arr = new int[5];
        for (int i = 0; i < arr.length; i++) {
            if (i == 0) {
                arr[i] = pickRandomIndex(-1);
            } else {
                arr[i] = pickRandomIndex(arr[i - 1]);
            }
        }
        return arr;
    }

    /**
     * Draws from 0 to answers.size() - 1 and draws again recursively while the result equals
     * lastIndex. The first call passes -1, which no draw can match.
     */
    private int pickRandomIndex(int lastIndex) {
        int n = new Random().nextInt(answers.size());
        if (n == lastIndex) {
            return pickRandomIndex(n);
        }
        return n;
    }
}
