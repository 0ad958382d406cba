/*
 * Drives MainActivity under Robolectric through its category and graphisme lists. The tests check
 * the category rows at start, a category-then-graphisme pick, and that a recreated activity shows
 * the same pick. JUnit makes a new instance for each test method, so the fields set up a fresh
 * activity for every test.
 */
package upg.GraphismeBase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    private final MainActivity activity = controller.get();
    private final ListView categories = (ListView) activity.findViewById(R.id.list_categories);
    private final ListView graphismes = (ListView) activity.findViewById(R.id.listGraphismesView);

    @Test
    public void startShowsOneRowPerCategory() {
        assertEquals(2, categories.getCount());
        assertEquals("graphismes", categories.getItemAtPosition(0));
        assertEquals("chiffres", categories.getItemAtPosition(1));
    }

    @Test
    public void choosingCategoryThenGraphismeShowsThePick() {
        // Tapping row 0 and then row 1 checks that single choice keeps only the last tap. It also
        // checks that the graphismes list ends up holding the second category's three names.
        shadowOf(categories).performItemClick(0);
        shadowOf(categories).performItemClick(1);
        assertEquals(1, categories.getCheckedItemPosition());
        ListAdapter names = graphismes.getAdapter();
        assertEquals(3, names.getCount());
        assertEquals("1", names.getItem(0));
        assertEquals("3", names.getItem(2));

        shadowOf(graphismes).performItemClick(2);
        assertEquals(2, graphismes.getCheckedItemPosition());
        assertEquals("3", ((TextView) activity.findViewById(R.id.details)).getText().toString());
    }

    @Test
    public void recreatingShowsTheChosenCategorysGraphismesAndPickAgain() {
        shadowOf(categories).performItemClick(1);
        shadowOf(graphismes).performItemClick(2);
        // recreate() saves state and builds a new activity. The old list fields still belong to
        // the destroyed one, so views are looked up again on the new activity.
        MainActivity recreated = controller.recreate().get();
        ListView graphismesAgain = (ListView) recreated.findViewById(R.id.listGraphismesView);
        assertEquals(3, graphismesAgain.getCount());
        // The graphisme row tapped before recreation must still be checked, and its text must be
        // back in the details view.
        assertEquals(2, graphismesAgain.getCheckedItemPosition());
        assertEquals("3", ((TextView) recreated.findViewById(R.id.details)).getText().toString());
    }
}
