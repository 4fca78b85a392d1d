package com.pelvalix.popweblibrary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import java.util.List;

// URL BAR CLASS
public class UrlBar extends LinearLayout {
    /**
     * Replaced by a new adapter on every updateSuggestions call, so a reference to an earlier one
     * goes stale.
     */
    public ArrayAdapter historyAdapter;
    private String[] historyItems;

    public NoFilterAutoCompleteTextView urlEditText; // the edit text for user input
    public ImageButton bookmarkButton; // opens the bookmark popup
    public CustomWebView webView; // we need direct access to webview
    public Context context; // we need direct access to context

    /**
     * Add offset
     */
    private int offsetX = 0, offsetY = 0;


    public UrlBar(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * we need to put current web view into the edit bar so the popup knows
     * which view to load things into
     */
    final void openBookmark() {
        // The context must be a MainActivity. The popup loads into the web view whose id is stored
        // here.
        MainActivity mainActivity = (MainActivity) getContext();
        mainActivity.setWebViewId(webView.getId());
        mainActivity.showBookmarkPopup("load");
    }

    /**
     * width to be set to screen width
     */
    private void updateWidth() {
        // Needs layout params, so call this only after the bar has been added to a parent.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = ((MainActivity) getContext()).getScreenSize().x;
        setLayoutParams(params);
    }

    /**
     * get engine url string by given name of engine
     *
     * @return url string
     */
    private String getSearchEngineUrl() {
        // Returns "" when the stored name matches no engine, so a search then yields the bare
        // query text.
        String engineName = ((MainActivity) getContext()).getStringPref(AppResourceIds.pref_searchengine, AppResourceIds.pref_searchengine_default);

        if (engineName.compareTo(getResources().getString(AppResourceIds.Ask_Engine)) == 0) {
            return getResources().getString(AppResourceIds.Ask_Engine_url);
        }
        if (engineName.compareTo(getResources().getString(AppResourceIds.Bing_Engine)) == 0) {
            return getResources().getString(AppResourceIds.Bing_Engine_url);
        }
        if (engineName.compareTo(getResources().getString(AppResourceIds.Google_Engine)) == 0) {
            return getResources().getString(AppResourceIds.Google_Engine_url);
        }
        if (engineName.compareTo(getResources().getString(AppResourceIds.StartPage_Engine)) == 0) {
            return getResources().getString(AppResourceIds.StartPage_Engine_url);
        }
        if (engineName.compareTo(getResources().getString(AppResourceIds.Yahoo_Engine)) == 0) {
            return getResources().getString(AppResourceIds.Yahoo_Engine_url);
        }

        // no matching engine
        return "";
    }

    /**
     * make sure url is http(s) and not an internal link
     *
     * @param urlString source string passed by user as url
     * @return resolved url or search string for default search engine
     */
    @SuppressLint("DefaultLocale")
    public String resolveUrl(String urlString) {

        Uri tempUri = Uri.parse(urlString);

        if (urlString.contains(" ")) { // if string contains whitespace chars -> search it
            return getSearchEngineUrl() + urlString;
        } else if (tempUri.isAbsolute()) { // otherwise process a bit:
            // isAbsolute guarantees a scheme, so getScheme is not null here.
            String lowercaseScheme = tempUri.getScheme().toLowerCase();

            // Only http is rewritten. Any other scheme without a dot, such as https, passes
            // through unchanged.
            if (lowercaseScheme.compareTo("http") == 0) { // http allowed
                urlString = tempUri.toString();
            } else if (lowercaseScheme.compareTo("tel") == 0) { // internal call
                // An empty result tells submitUrl to load nothing.
                urlString = "";
            } else if (lowercaseScheme.compareTo("mailto") == 0) { // internal mail
                urlString = "";
            } else if (lowercaseScheme.compareTo("geo") == 0) { // internal map app
                urlString = "";
            } else if (tempUri.getScheme().contains(".")) { // a scheme with a dot is really a host
                urlString = "http://" + urlString;
            }
        } else {
            if (urlString.contains(".")) {
                urlString = "http://" + urlString; // make sure this is a web url
            } else {
                urlString = getSearchEngineUrl() + urlString; // search if no guess possible
            }
        }

        return urlString;
    }


    /**
     * process url information entered by user
     */
    public void submitUrl() {
        // Empty input skips loading, but the keyboard is still hidden below.
        String urlString = urlEditText.getText().toString();

        if (!urlString.isEmpty()) {
            urlString = resolveUrl(urlString);

            // An empty result here means a tel, mailto or geo link, so nothing loads and the popup is
            // left as it is.
            if (!urlString.isEmpty()) { // stuff to open
                ((WebPageCanvas) getParent()).hidePopupIfVisible();

                // trigger the loading via webview
                webView.seturlfromuserflag(false);
                    /* Load the web page */
                webView.loadUrl(urlString);
            }
        }

        ((MainActivity) getContext()).hideKeyboardIfShown();
    }

    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
    }


    /**
     * make sure proper size is set, allow offset (scrollbar margin)
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Keeps the bar as wide as the screen after rotation.
        updateWidth();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Recentres on every draw using integer division. A 1080 px screen and an 801 px bar give
        // 279 / 2 = 139, plus offsetX.
        setX(((((MainActivity) context).getScreenSize().x) - getWidth()) / 2 + offsetX);
        setY(offsetY);
    }

    /**
     * builds the url edit text and the bookmark button
     */
    @SuppressLint("ClickableViewAccessibility")
    public void initViews(Context context) {

        this.context = context;


        setOrientation(LinearLayout.HORIZONTAL); // behind edittext there will be button on the right
        setFocusable(true);
        setVisibility(VISIBLE);


        // URL EDIT TEXT
        urlEditText = new NoFilterAutoCompleteTextView(this.context); // new autofill
        // Placeholder entry until the first updateSuggestions call replaces the adapter.
        historyItems = new String[]{"no history"};
        historyAdapter = new ArrayAdapter<>(this.context, LayoutIds.dropdown_list_item, historyItems);
        urlEditText.setAdapter(historyAdapter);
        // behaviour
        urlEditText.addTextChangedListener(new UrlTextWatcher(this));

        urlEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        urlEditText.setSingleLine();
        urlEditText.setSelectAllOnFocus(true); // touch selects all text
        urlEditText.setHint(AppResourceIds.enternewurl);
        urlEditText.setPadding(8, 0, 0, 0);
        urlEditText.setGravity(Gravity.CENTER_VERTICAL);
        urlEditText.setBackgroundColor(getResources().getColor(android.R.color.white));
        // styling the dropdown
        urlEditText.setDropDownBackgroundResource(DrawableIds.dropshadow);
        urlEditText.setDropDownWidth(LayoutParams.WRAP_CONTENT);
        urlEditText.setDropDownHeight(LayoutParams.WRAP_CONTENT);
        int dpOffset = 5;
        // 5 dp in pixels, for example 15 px at density 3.0.
        int verticalOffsetPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpOffset, getResources().getDisplayMetrics());
        urlEditText.setDropDownVerticalOffset(verticalOffsetPx);
        urlEditText.setThreshold(3); // minimum chars to show suggestions
        // soft keyboard behaviour
        urlEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI); // url keyboard
        urlEditText.setImeOptions(EditorInfo.IME_ACTION_GO);
        urlEditText.setOnEditorActionListener(new UrlBarEditorListener(this));
        // don't let parents intercept touches on the edit text
        urlEditText.setOnTouchListener(new UrlBarTouchListener(this));


        // BOOKMARK BUTTON
        LinearLayout buttonContainer = new LinearLayout(getContext());
        buttonContainer.setOrientation(LinearLayout.HORIZONTAL);
        buttonContainer.setGravity(Gravity.CENTER_VERTICAL);
        buttonContainer.setBackgroundColor(getResources().getColor(android.R.color.white));
        // text view on left
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        buttonContainer.addView(urlEditText, params);
        // image button on right
        bookmarkButton = new ImageButton(this.context);
        bookmarkButton.setOnClickListener(new UrlBarClickListener(this));
        // don't let parents intercept touches on the button
        bookmarkButton.setOnTouchListener(new UrlBarButtonTouchListener(this));
        bookmarkButton.setBackgroundResource(DrawableIds.ic_bookmarkaccess);
        buttonContainer.addView(bookmarkButton, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));


        // ADD
        // add edit text and button to bar
        addView(buttonContainer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void updateSuggestions(CharSequence charSequence) {
        // Each call builds a fresh adapter from the current matches. No matches leaves an empty
        // dropdown.
        List<TitledPosition> items = ((MainActivity) context).database.searchHistory(charSequence.toString());
        String[] suggestions = new String[items.size()];
        int i = 0;
        for (TitledPosition item : items) {
            suggestions[i] = item.name;
            i++;
        }
        historyAdapter.notifyDataSetChanged();
        historyAdapter = new ArrayAdapter<>(context, LayoutIds.dropdown_list_item, suggestions);
        urlEditText.setAdapter(historyAdapter);
    }
}
