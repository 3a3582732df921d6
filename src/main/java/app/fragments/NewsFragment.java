/*
 * Shows a paged list of news posts from newsEndpoint, with a load-more tap, pull to refresh and a
 * tap that opens a post's detail screen. onCreateView builds the views, resets newsItems and page,
 * then calls loadNews; the load-more and pull handlers set page and call loadNews again. loadNews
 * sends page as a string, and its callback merges the result into newsItems and rebinds the
 * recycler. The adapter is built over newsItems, and the click handler reads the same list by
 * position.
 */
package app.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.listeners.RecyclerItemClickListener;

import com.jalnotec.app.R;
import com.jalnotec.app.activities.NewsDetailView;
import com.jalnotec.app.adapters.NewsAdapter;
import com.jalnotec.app.model.PagedPostResponse;
import com.jalnotec.app.model.WordPressPost;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Paged news list. Each loaded page is appended to newsItems, and the whole list is shown. A
 * pull starts again from the first page.
 */
public class NewsFragment extends BaseFragment {
    View rootView;
    public RecyclerView newsRecycler;
    /**
     * Replaced by a new instance over newsItems on every non-empty page.
     */
    public NewsAdapter newsAdapter;
    ArrayList<WordPressPost> newsItems;
    SwipeRefreshLayout swipeRefresh;
    private TextView loadMoreText;
    /**
     * One-based page number sent to getPosts. Only the load-more tap advances it; a pull or a new
     * view resets it.
     */
    int page = 1;

    /**
     * Same connectivity test as BaseFragment's; a fragment with no activity reports offline.
     */
    @Override
    public boolean isNetworkAvailable() {
        if (getActivity() != null) {
            ConnectivityManager connectivityManager
                    = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            return (activeNetworkInfo != null && activeNetworkInfo.isConnected());
        } else
            return false;
    }

    /**
     * Does nothing without an activity. Any exception thrown while starting the request is
     * swallowed, and the indicator is left as it was.
     */
    public void loadNews() {
        try {
            if (getActivity() != null) {
                if (isNetworkAvailable()) {
                    startRefresh(swipeRefresh);
                    // page goes out as its decimal string, e.g. page 3 sends "3", and a new client
                    // is built for this call.
                    getApiService(newsEndpoint).getPosts(page + "").enqueue(new Callback<PagedPostResponse>() {
                        @Override
                        public void onResponse(Call<PagedPostResponse> call, Response<PagedPostResponse> response) {
                            try {
                                // A null body stops the indicator and shows the api_error toast; a
                                // null data list throws, and the catch stops the indicator without
                                // a toast.
                                if (response.body() != null) {

                                    // An empty page leaves newsItems and the adapter as they were,
                                    // but page keeps the value sent: if page 5 comes back empty,
                                    // the next load-more tap asks for page 6.
                                    if (response.body().getData().size() > 0) {
                                        // The first page replaces the list, as after a pull.
                                        if (page == 1) newsItems.clear();
                                        // Example: after pages 1 and 2 of ten posts each,
                                        // newsItems holds 20; a pull fetches page 1 again and the
                                        // list drops back to 10.
                                        newsItems.addAll(response.body().getData());
                                        // The previous adapter is replaced outright rather than
                                        // told about the added rows.
                                        newsAdapter = new NewsAdapter(getActivity(), newsItems);
                                        newsRecycler.setAdapter(newsAdapter);
                                        newsAdapter.notifyDataSetChanged();
                                    }
                                    stopRefresh(swipeRefresh);
                                } else {
                                    stopRefresh(swipeRefresh);
                                    showShortToast(context, context.getString(R.string.api_error));
                                }
                            } catch (Exception e) {
                                stopRefresh(swipeRefresh);
                            }
                        }

                        @Override
                        public void onFailure(Call<PagedPostResponse> call, Throwable t) {
                            stopRefresh(swipeRefresh);
                            // context is the field set in onCreate; showShortToast drops the toast
                            // when the fragment has no activity.
                            showShortToast(context, context.getString(R.string.inter_conn_weak));

                        }
                    });
                } else {
                    // Offline, no request goes out, so a pull's indicator is stopped here.
                    stopRefresh(swipeRefresh);
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_news, container, false);
        // Rebuilt with each view, so a recreated view starts empty and loads again from the first
        // page.
        newsItems = new ArrayList<>();
        page = 1;
        loadMoreText = rootView.findViewById(R.id.loadmore);
        loadMoreText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Incremented before the request, and only when online, so an offline tap skips no
                // page.
                if (isNetworkAvailable()) page = page + 1;
                // Runs even when offline, where loadNews only stops the indicator.
                loadNews();
            }
        });

        newsRecycler = rootView.findViewById(R.id.recyclerUpcoming);
        newsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        newsRecycler.setItemAnimator(new DefaultItemAnimator());

        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout1);

        // Refresh reloads the news from the first page.
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Back to the first page, so the response clears newsItems before adding to it.
                page = 1;
                loadNews();
            }
        });

        swipeRefresh.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark, R.color.colorPrimary, R.color.colorAccent);

        newsRecycler.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), newsRecycler, new RecyclerItemClickListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                Intent newsIntent = new Intent(getActivity(), NewsDetailView.class);
                // position indexes newsItems directly; appending "" turns a null title or content
                // into the text "null".
                newsIntent.putExtra("newsTitle", newsItems.get(position).getPostTitle() + "");
                newsIntent.putExtra("newsDesc", newsItems.get(position).getPostContent() + "");
                // The first attachment's guid is used as the image; a post with none passes no image.
                if (newsItems.get(position).getAttachments() != null && !newsItems.get(position).getAttachments().isEmpty())
                    newsIntent.putExtra("newsImage", newsItems.get(position).getAttachments().get(0).getGuid() + "");
                startActivity(newsIntent);

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }


        }));

        // First load for this view, with page at 1 and an empty list.
        loadNews();


        return rootView;
    }
}
