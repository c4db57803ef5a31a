// Stands in for the skeleton library's RecyclerViewSkeletonScreen: a() shows placeholder rows of
// the builder's layout in place of the list's adapter, until the caller sets its adapter again.
package u3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class a_2 implements d {
    public final b_2 builder;

    public a_2(b_2 builder) {
        this.builder = builder;
    }

    public void a() {
        builder.b.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(parent.getContext()).inflate(builder.c, parent, false);
                return new RecyclerView.ViewHolder(view) {
                };
            }

            // Rows are inflated but never bound, so no shimmer runs, unlike the skeleton library's
            // adapter, which starts a shimmer on each row when shimmer is on.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return builder.d;
            }
        });
    }

    // The builder: a the list's real adapter, b the list, c the placeholder layout, d the count.
    public static class b_2 {
        public RecyclerView.Adapter a;
        public final RecyclerView b;
        public int c;
        public int d = 10;

        public b_2(RecyclerView recyclerView) {
            this.b = recyclerView;
        }
    }
}
