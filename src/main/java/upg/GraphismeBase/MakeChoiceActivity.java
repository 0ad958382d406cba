/*
 * Builds a two-level picker. The category names come from the array resources listed in
 * main_index_subarrays. Tapping a category fills the second list with that array's strings, and
 * tapping one of those strings copies it into the details text. The click lambdas share the
 * resource ids and views captured in onCreate. onRestoreInstanceState replays the taps after the
 * activity is recreated.
 */
package upg.GraphismeBase;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Lists the categories; tapping one lists its graphismes, and tapping a graphisme shows it in the details pane.
 */
public class MakeChoiceActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.make_choice);

        Resources resources = getResources();
        TypedArray subarrays = resources.obtainTypedArray(R.array.main_index_subarrays);
        int[] categoryArrays = new int[subarrays.length()];
        String[] categories = new String[categoryArrays.length];
        for (int i = 0; i < categoryArrays.length; i++) {
            // Each entry of main_index_subarrays must reference an array resource. Its id is kept
            // so that a tap on row i can load array i later.
            categoryArrays[i] = subarrays.getResourceId(i, Resources.ID_NULL);
            // The shown category name is the resource's entry name, so an array named chiffres
            // appears as "chiffres".
            categories[i] = resources.getResourceEntryName(categoryArrays[i]);
        }
        // The ids were already copied into categoryArrays, so the TypedArray can be released here
        // and must not be read again.
        subarrays.recycle();

        ListView categoriesView = findViewById(R.id.list_categories);
        ListView graphismesView = findViewById(R.id.listGraphismesView);
        TextView details = findViewById(R.id.details);
        // In single-choice mode each list keeps one checked position, and onRestoreInstanceState
        // reads those positions back.
        categoriesView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        graphismesView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        categoriesView.setAdapter(listAdapter(categories));
        // Each category tap swaps in a new adapter. position indexes categoryArrays in the same
        // order as the category names.
        categoriesView.setOnItemClickListener((parent, view, position, id) ->
                graphismesView.setAdapter(listAdapter(resources.getStringArray(categoryArrays[position]))));
        // The adapter holds Strings, so the tapped row's own text is what the details view shows.
        graphismesView.setOnItemClickListener((parent, view, position, id) ->
                details.setText((String) parent.getItemAtPosition(position)));
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The lists get back their checked rows, not what the taps had shown: tap the checked rows again.
        ListView categoriesView = findViewById(R.id.list_categories);
        ListView graphismesView = findViewById(R.id.listGraphismesView);
        int category = categoriesView.getCheckedItemPosition();
        // Both positions are read before any replayed click touches the lists.
        int graphisme = graphismesView.getCheckedItemPosition();
        if (category != ListView.INVALID_POSITION) {
            // Replays the category tap with a null view and the position as id; the listener uses
            // only the position.
            categoriesView.performItemClick(null, category, category);
            // The graphisme tap is replayed only after its category's, because until then the
            // second list has no adapter to click in.
            if (graphisme != ListView.INVALID_POSITION) {
                graphismesView.performItemClick(null, graphisme, graphisme);
            }
        }
    }

    private ArrayAdapter<String> listAdapter(String[] names) {
        return new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, names);
    }
}
