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

import app.media.ui.SearchUserAdapter;
import app.model.ResponseUser;

import com.videodownloader.twitter.bulk.R;

/**
 * Lists the users of a ResponseUser that arrives through g under "response_user". The host context
 * must implement OnFragmentInteractionListener.
 */
public class SearchUserFragment extends Fragment {
    public ResponseUser response;

    public SearchUserFragment() {
    }

    public View rootView;
    public RecyclerView recyclerView;
    public SearchUserAdapter adapter;
    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
        // When g is null, response stays null and the view shows the no-data text. param1 and
        // param2 are read but not used.
        if (this.g != null) {
            String param1 = this.g.getString("param1");
            String param2 = this.g.getString("param2");
            // The key must match the one the sender used when filling g. Any other key leaves
            // response null.
            response = this.g.getParcelable("response_user");
        }
    }
    public TextView statusView;
    @Override
    public void x() {
        super.x();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_searchuser, container, false);
        statusView = rootView.findViewById(R.id.tv_status);
        recyclerView = rootView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);
        Context context = j();
        LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(true);
        // A null response and an empty users list both show no_data_user. Only a non-empty list
        // hides the status view. An empty list still gets an adapter.
        if (response!=null){
            if (response.users.size()>0){
                statusView.setVisibility(View.GONE);
            }else {
                statusView.setText(p().getString(R.string.no_data_user));
            }
            adapter = new SearchUserAdapter(j(),response.users);
            recyclerView.setAdapter(adapter);
        } else  {
            statusView.setText(p().getString(R.string.no_data_user));
        }

        return rootView;
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // Attaching to a context that lacks the marker interface fails at once with a
        // RuntimeException.
        if (!(context instanceof OnFragmentInteractionListener)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public interface OnFragmentInteractionListener {
    }

}
