/*
 * Shows a searchable list of exchange data entries and reports the user's choice, for a direction
 * value passed in when the fragment is created. CountryListPresenterImpl, built in onCreate with a
 * repository and a local broadcast manager, makes the decisions and calls back through the
 * CountryListView methods here to set up the list, fill it, scroll it and close the screen. Row
 * and star taps come back through the adapter presenter into onItemClicked and onStarClicked,
 * which turn the index into an item and hand it to the list presenter. Search text filters the
 * adapter directly. initAdapter has to run before any update, scroll or filter call, because
 * countryAdapter stays null until then.
 */
package de.meltato.simplecurrency.app.presentation.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.meltato.simplecurrency.app.R;
import de.meltato.simplecurrency.app.data.model.database.ExchangeDataFromDB;
import de.meltato.simplecurrency.app.data.repository.ExchangeRepository;
import de.meltato.simplecurrency.app.presentation.adapter.CountryAdapter;
import de.meltato.simplecurrency.app.presentation.adapter.SimpleDividerItemDecoration;
import de.meltato.simplecurrency.app.presentation.presenter.CountryListAdapterPresenter;
import de.meltato.simplecurrency.app.presentation.presenter.CountryListAdapterPresenterImpl;
import de.meltato.simplecurrency.app.presentation.presenter.CountryListPresenter;
import de.meltato.simplecurrency.app.presentation.presenter.CountryListPresenterImpl;
import de.meltato.simplecurrency.app.presentation.util.UiUtil;
import de.meltato.simplecurrency.app.presentation.view.CountryListView;

import java.util.ArrayList;
import java.util.List;

public class FragmentCountryList extends Fragment implements SearchView.OnQueryTextListener, CountryListView {

    private static final String TAG = FragmentCountryList.class.getSimpleName();

    /**
     * Bundle key under which newInstance stores the direction and onCreate reads it back.
     */
    private static final String DIRECTION_INTENT = "DIRECTION";

    @BindView(R.id.search)
    SearchView mSearchView;

    @BindView(R.id.country_list)
    RecyclerView mCountryListRecyclerView;

    private CountryAdapter countryAdapter;

    private CountryListPresenter countryListPresenter;
    private CountryListAdapterPresenter adapterPresenter;

    private int direction;

    /**
     * Keeping the direction in the arguments bundle rather than a field lets the framework restore
     * it when it recreates the fragment.
     */
    public static FragmentCountryList newInstance(int direction) {
        Bundle args = new Bundle();
        args.putInt(DIRECTION_INTENT, direction);
        FragmentCountryList f = new FragmentCountryList();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs a fragment built through newInstance, since getArguments() returns null when no
        // arguments were set.
        this.direction = getArguments().getInt(DIRECTION_INTENT);
        ExchangeRepository repository = new ExchangeRepository();
        LocalBroadcastManager localBroadcastManager =
                LocalBroadcastManager.getInstance(getActivity());
        countryListPresenter = new CountryListPresenterImpl(this, repository, localBroadcastManager);
        adapterPresenter = new CountryListAdapterPresenterImpl(this);
        // The presenter gets the direction before any view exists, so it must not touch views
        // here.
        this.countryListPresenter.onCreate(direction);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_country_list, container, false);
        // Fills mSearchView and mCountryListRecyclerView, which the lines below and every later
        // callback depend on.
        ButterKnife.bind(this, rootView);

        mSearchView.setOnQueryTextListener( this );
        // Tapping anywhere on the collapsed search widget opens it for typing, not only tapping
        // its icon.
        mSearchView.setOnClickListener(this::expandSearch);
        // Runs after binding so the presenter can call initAdapter and find the RecyclerView
        // ready.
        countryListPresenter.onCreateView();
        return rootView;
    }

  final void expandSearch(View view) {
    mSearchView.setIconified(false);
  }

  @Override
    public void onStart() {
        super.onStart();
        countryListPresenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        countryListPresenter.onStop();
    }

    @Override
    public void initAdapter() {
        // Builds the adapter on an empty list; entries arrive later through updateAdapter.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mCountryListRecyclerView.setLayoutManager(mLayoutManager);

        /**
         * Set list divider
         */

        RecyclerView.ItemDecoration itemDecoration = new SimpleDividerItemDecoration(getActivity());
        mCountryListRecyclerView.addItemDecoration(itemDecoration);

        // Set adapter
        countryAdapter = new CountryAdapter(adapterPresenter, new ArrayList<ExchangeDataFromDB>(), direction);
        mCountryListRecyclerView.setAdapter(countryAdapter);
    }

    @Override
    public void updateAdapter(@NonNull List<ExchangeDataFromDB> exchangeDataFromDB) {
        // Throws if initAdapter has not run yet, because countryAdapter is still null.
        countryAdapter.updateData(exchangeDataFromDB);
    }

    @Override
    public void closeFragment() {
        // close keyboard
        UiUtil.hideKeyboard(getActivity());

        // Waiting 200 ms gives the keyboard time to close before the fragment leaves the back
        // stack.
        new Handler(Looper.getMainLooper())
          .postDelayed(this::popFragment,200);
    }

  final void popFragment() {
    FragmentManager fragmentManager = getFragmentManager();
    // The delayed pop can run after the fragment was detached or while the activity is finishing,
    // so in either case it is skipped.
    if (fragmentManager != null && ! getActivity().isFinishing()) {
      fragmentManager.popBackStack();
    }
  }

   @Override
    public void scrollTo(@NonNull ExchangeDataFromDB it) {
        // Any negative position also ends up at 0 through the Math.max below.
        int position = countryAdapter.getItemPosition(it);
        // Leaves about four rows above the item. For example, position 10 scrolls to 6, and
        // positions below 4 scroll to the top.
        mCountryListRecyclerView.scrollToPosition(Math.max(position-4, 0));
    }

    @Override
    public void onItemClicked(int index) {
        // The index is a position in the adapter's current, possibly filtered, list, so the item
        // is looked up there and not in the full data.
        ExchangeDataFromDB item = countryAdapter.getItem(index);
        countryListPresenter.onListItemClicked(item);
    }

    @Override
    public void onStarClicked(int index) {
        ExchangeDataFromDB item = countryAdapter.getItem(index);
        countryListPresenter.onStarClicked(item);
    }

    @Override
    public void scrollToTopPosition() {
        mCountryListRecyclerView.scrollToPosition(0);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit and every keystroke filter the same way, and returning true tells the SearchView
        // the event was handled.
        countryAdapter.filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        countryAdapter.filter(newText);
        return true;
    }
}
