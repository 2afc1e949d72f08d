package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.media.ui.SearchTweetAdapter;
import app.model.MediaResponse;

import com.videodownloader.twitter.bulk.R;

/**
 * Lists the MediaDraft items of a MediaResponse that arrives in the arguments under "response_tweet". The
 * host context must implement OnFragmentInteractionListener.
 */
public class SearchTweetFragment extends Fragment {
    public MediaResponse response;

    public SearchTweetFragment() {
    }

    public View rootView;
    public RecyclerView recyclerView;
    public SearchTweetAdapter adapter;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When there are no arguments, response stays null and the view shows the no-data text. param1 and
        // param2 are read but not used.
        if (getArguments() != null) {
            String param1 = getArguments().getString("param1");
            String param2 = getArguments().getString("param2");
            // The key must match the one the sender used when filling the arguments. Any other key leaves
            // response null.
            response = getArguments().getParcelable("response_tweet");
        }
    }
    public TextView statusView;
    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_searchtweet, container, false);
        statusView = rootView.findViewById(R.id.tv_status);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // A null response and an empty medias list both show no_data_tweet. Only a non-empty list
        // hides the status view. An empty list still gets an adapter.
        if (response!=null){
            if (response.medias.size()>0){
                statusView.setVisibility(View.GONE);
            }else {
                statusView.setText(getResources().getString(R.string.no_data_tweet));
            }
            adapter = new SearchTweetAdapter(getContext(),response.medias);
            recyclerView.setAdapter(adapter);
        } else  {
            statusView.setText(getResources().getString(R.string.no_data_tweet));
        }

        return rootView;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that lacks the marker interface fails at once with a
        // RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }


    public interface OnFragmentInteractionListener {
    }

}
