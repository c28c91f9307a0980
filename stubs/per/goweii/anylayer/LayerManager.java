package per.goweii.anylayer;

import android.view.View;

/**
 * Stand-in for the AnyLayer dialog library: holds the two callback types that AnyLayer takes.
 */
public final class LayerManager {

    private LayerManager() {
    }

    /**
     * Called when a view registered with AnyLayer.onClick is clicked.
     */
    public interface OnLayerClickListener {
        void onClick(AnyLayer layer, View v);
    }

    /**
     * Called once each time the layer is shown, after its content has been inflated.
     */
    public interface IDataBinder {
        void bind(AnyLayer layer);
    }
}
