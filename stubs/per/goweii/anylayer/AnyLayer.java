package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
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
    /**
     * Background used when backgroundColorInt is not called: a half-transparent black dim.
     */
    private static final int DEFAULT_BACKGROUND = 0x99000000;

    private final Context context;
    private int layoutId;
    private int backgroundColor = DEFAULT_BACKGROUND;
    private boolean cancelableOnTouchOutside = true;
    private boolean cancelableOnClickKeyBack = true;
    private final List<LayerManager.IDataBinder> binders = new ArrayList<>();
    private final Map<Integer, LayerManager.OnLayerClickListener> clickListeners = new LinkedHashMap<>();
    private FrameLayout container;
    private View content;
    private OnBackPressedCallback backCallback;
    private boolean showing;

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
        if (container != null) container.setBackgroundColor(color);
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
        if (content != null) attachClick(viewId, listener);
        return this;
    }

    public void show() {
        if (showing) return;
        Activity activity = findActivity(context);
        if (activity == null) throw new IllegalStateException("AnyLayer needs an Activity context");
        if (layoutId == 0) throw new IllegalStateException("AnyLayer.contentView was not set");
        ViewGroup root = activity.findViewById(android.R.id.content);

        container = new LayerContainer(activity);
        container.setBackgroundColor(backgroundColor);
        container.setClickable(true);
        container.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismiss();
        });
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        container.setOnKeyListener((v, keyCode, event) -> onKey(keyCode, event));

        content = LayoutInflater.from(activity).inflate(layoutId, container, false);
        // A clickable content root keeps taps inside the content from reaching the background.
        if (!content.isClickable()) content.setClickable(true);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = Gravity.CENTER;
        container.addView(content, params);
        root.addView(container, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // Lay the layer out at once, so it takes keys and has sizes before the next layout pass.
            container.measure(View.MeasureSpec.makeMeasureSpec(root.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(root.getHeight(), View.MeasureSpec.EXACTLY));
            container.layout(0, 0, root.getWidth(), root.getHeight());
        }
        container.requestFocus();

        if (activity instanceof ComponentActivity) {
            // Covers back presses that do not arrive as key events (onBackPressed, back gestures).
            backCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    if (cancelableOnClickKeyBack) dismiss();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backCallback);
        }

        for (Map.Entry<Integer, LayerManager.OnLayerClickListener> entry : clickListeners.entrySet()) {
            attachClick(entry.getKey(), entry.getValue());
        }
        for (LayerManager.IDataBinder binder : new ArrayList<>(binders)) {
            binder.bind(this);
        }
    }

    public void dismiss() {
        if (!showing) return;
        showing = false;
        if (backCallback != null) {
            backCallback.remove();
            backCallback = null;
        }
        ViewGroup parent = (ViewGroup) container.getParent();
        if (parent != null) {
            parent.removeView(container);
            // Give the key focus back to the layer below, if there is one.
            for (int i = parent.getChildCount() - 1; i >= 0; i--) {
                if (parent.getChildAt(i) instanceof LayerContainer) {
                    parent.getChildAt(i).requestFocus();
                    break;
                }
            }
        }
        container = null;
    }

    public boolean isShow() {
        return showing;
    }

    /**
     * A view of the inflated content by id; null before the first show() or when absent.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        if (content == null) return null;
        return (V) content.findViewById(id);
    }

    private void attachClick(int viewId, LayerManager.OnLayerClickListener listener) {
        View view = content.findViewById(viewId);
        if (view != null) view.setOnClickListener(v -> listener.onClick(this, v));
    }

    private boolean onKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled() && cancelableOnClickKeyBack) {
            dismiss();
        }
        return true;
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * The layer's root. Back keys are handled here even while a view inside the content has focus.
     */
    private final class LayerContainer extends FrameLayout {
        LayerContainer(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && !isFocused()) {
                return onKey(event.getKeyCode(), event);
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
