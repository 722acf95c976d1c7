// Stand-in for MoPub's native-ad RecyclerView adapter. The ad network is not rebuilt and no ad
// ever arrives, so this wrapper shows exactly the wrapped adapter's rows and passes on its
// change notifications.
package com.mopub.nativeads;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class MoPubRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter originalAdapter;
    private final RecyclerView.AdapterDataObserver observer;
    private boolean observing;

    public MoPubRecyclerAdapter(Activity activity, RecyclerView.Adapter originalAdapter) {
        this.originalAdapter = originalAdapter;
        this.observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                if (itemCount == 1) {
                    notifyItemMoved(fromPosition, toPosition);
                } else {
                    notifyDataSetChanged();
                }
            }
        };
        originalAdapter.registerAdapterDataObserver(observer);
        observing = true;
    }

    public void registerAdRenderer(MoPubStaticNativeAdRenderer renderer) {
        // No ad arrives, so there is nothing to render.
    }

    /**
     * MoPub's adapter requests native ads for the ad unit here and places them among the rows.
     * This stub requests nothing.
     */
    public void loadAds(String adUnitId, RequestParameters requestParameters) {
        // No network: nothing is requested.
    }

    public void destroy() {
        if (observing) {
            originalAdapter.unregisterAdapterDataObserver(observer);
            observing = false;
        }
    }

    /**
     * MoPub's adapter also counts the ad rows it has placed. Here the count and positions are
     * always the wrapped adapter's own.
     */
    @Override
    public int getItemCount() {
        return originalAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return originalAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return originalAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        originalAdapter.onBindViewHolder(holder, position);
    }
}
