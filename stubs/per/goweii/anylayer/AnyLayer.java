/*
 * Builder calls only store settings until show, which does nothing while the layer is already up.
 * show then wires the registered click listeners to views found inside the content and runs the
 * data binders, so both must be registered before show. dismiss detaches the container and the
 * back callback, after which show builds a fresh view tree and calls the binders again.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the AnyLayer dialog library. show() inflates the content layout, centres it in a
 * full-screen FrameLayout painted with the background colour and adds that on top of the
 * activity's content view, so the layer is part of the activity window. A tap on the background
 * and the back key dismiss it when allowed; the back key is consumed either way while shown.
 */
public class AnyLayer {
    private final Context context;
    private int layoutId;
    private int backgroundColor = 0x99000000;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private final List<LayerManager.IDataBinder> binders = new ArrayList<>();
    private final Map<Integer, LayerManager.OnLayerClickListener> clickListeners = new LinkedHashMap<>();
    private FrameLayout container;
    private View content;
    private OnBackPressedCallback backCallback;

    private AnyLayer(Context context) {
        this.context = context;
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        this.backgroundColor = color;
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        this.cancelableOnTouchOutside = cancelable;
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        this.cancelableOnClickKeyBack = cancelable;
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        binders.add(binder);
        return this;
    }

    public AnyLayer onClick(int viewId, LayerManager.OnLayerClickListener listener) {
        clickListeners.put(viewId, listener);
        return this;
    }

    public void show() {
        if (container != null) return;
        Activity activity = findActivity(context);
        container = new FrameLayout(activity);
        container.setBackgroundColor(backgroundColor);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        // A clickable content root keeps taps inside the content from reaching the background.
        content.setClickable(true);
        ((FrameLayout.LayoutParams) content.getLayoutParams()).gravity = Gravity.CENTER;
        container.addView(content);
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(container,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (cancelableOnClickKeyBack) dismiss();
            }
        };
        ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> entry : clickListeners.entrySet()) {
            View view = content.findViewById(entry.getKey());
            view.setOnClickListener(v -> entry.getValue().onClick(this, v));
        }
        for (LayerManager.IDataBinder binder : binders) {
            binder.bind(this);
        }
    }

    public void dismiss() {
        if (container == null) return;
        backCallback.remove();
        ((ViewGroup) container.getParent()).removeView(container);
        container = null;
    }

    public boolean isShow() {
        return container != null;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) content.findViewById(id);
    }

    private static Activity findActivity(Context context) {
        while (!(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
