/*
 * Exercises the three data controllers and AppPreference under Robolectric. Each controller test
 * calls open, then works through create, update, list and delete, and then calls close. The lists
 * checked are whole tables, so each test expects only its own rows. That holds because Robolectric
 * sets up a fresh application for every test.
 */
package com.cydarel.funnyclip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.cydarel.funnyclip.controller.CategoryController;
import com.cydarel.funnyclip.controller.ExerciseController;
import com.cydarel.funnyclip.controller.TodoController;
import com.cydarel.funnyclip.modal.CategoryModal;
import com.cydarel.funnyclip.modal.ExerciseModal;
import com.cydarel.funnyclip.modal.TodoModal;
import com.cydarel.funnyclip.preference.AppPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void categoriesAreCreatedUpdatedListedAndDeleted() {
        CategoryController controller = new CategoryController(context);
        controller.open();
        // createCategory returns the stored category with its new id, which the listed row must
        // later match.
        CategoryModal kept = controller.createCategory(new CategoryModal("Animals", "a.jpg", "Pets"));
        CategoryModal dropped = controller.createCategory(new CategoryModal("Fails", "f.jpg", "Oops"));
        kept.setTitle("Funny Animals");
        // Matches the row by kept's id; true means the update was applied.
        assertTrue(controller.updateCategory(kept));
        controller.deleteCategory(dropped);

        List<CategoryModal> all = controller.getAllCategories();
        assertEquals(1, all.size());
        assertEquals(Arrays.asList(kept.getId(), "Funny Animals", "a.jpg", "Pets"), Arrays.asList(
                all.get(0).getId(), all.get(0).getTitle(), all.get(0).getIcon(), all.get(0).getDescription()));
        controller.close();
    }

    @Test
    public void exerciseReadsBackEveryFieldThenIsUpdatedListedAndDeleted() {
        ExerciseController controller = new ExerciseController(context);
        controller.open();
        // Values are listed in the order fields() reads them. The constructor takes uploaded
        // through like count first, then title, icon and description, hence indices 3 to 10 before
        // 0 to 2. Any two fields swapped in storage or in the constructor break the comparison.
        List<String> given = Arrays.asList("Baby Laughs", "t.jpg", "A baby laughs", "2024-01-02",
                "2024-03-04", "Giggle Cam", "1", "embedded", "2:41", "4", "120");
        ExerciseModal stored = controller.createExercise(new ExerciseModal(given.get(3), given.get(4),
                given.get(5), given.get(6), given.get(7), given.get(8), given.get(9), given.get(10),
                given.get(0), given.get(1), given.get(2)));
        assertEquals(given, fields(stored));

        stored.setRating("5");
        assertTrue(controller.updateExercise(stored));
        // An empty exercise is created and deleted at once, so the table must still hold exactly
        // one row.
        controller.deleteExercise(controller.createExercise(new ExerciseModal()));
        List<ExerciseModal> all = controller.getAllExercises();
        assertEquals(1, all.size());
        assertEquals("5", all.get(0).getRating());
        assertEquals("Giggle Cam", all.get(0).getUploader());
        controller.close();
    }

    @Test
    public void todosAreOnePerExerciseAndTimeAndComeInSortOrder() {
        TodoController controller = new TodoController(context);
        controller.open();
        // Sort values are inserted out of order to show that listing sorts rather than keeping
        // insertion order.
        controller.createTodo(todo("Late", "1", "2", "morning"));
        controller.createTodo(todo("Early", "2", "1", "morning"));
        controller.createTodo(todo("Evening", "1", "3", "evening"));
        // Same clip "1" and time "morning" as Late, so createTodo refuses it with null and stores
        // nothing.
        assertNull(controller.createTodo(todo("Again", "1", "4", "morning")));

        assertEquals(Arrays.asList("Early", "Late"), titles(controller.getTodosByTime("morning")));
        // Only Late has clip "1" in the morning.
        assertEquals(Arrays.asList("Late"), titles(controller.getTodosByExerciseId("1", "morning")));
        controller.close();
    }

    @Test
    public void preferenceGivesTheSavedCategoryOrZero() throws Exception {
        // AppPreference keeps a static instance that can outlive a test; clearing mInstance makes
        // getInstance build a new one on this test's context.
        Field instance = AppPreference.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
        // With nothing saved yet the category reads as 0.
        assertEquals(0, AppPreference.getInstance(context).getCategory());
        AppPreference.getInstance(context).saveCategory(3);
        assertEquals(3, AppPreference.getInstance(context).getCategory());
    }

    /**
     * Same order as the given list in the exercise test.
     */
    private static List<String> fields(ExerciseModal e) {
        return Arrays.asList(e.getTitle(), e.getIcon(), e.getDescription(), e.getUploaded(),
                e.getUpdated(), e.getUploader(), e.getCategory(), e.getPlayer(), e.getDuration(),
                e.getRating(), e.getLikeCount());
    }

    /**
     * Only these four fields are set; id, description and priority stay null.
     */
    private static TodoModal todo(String title, String exerciseId, String sort, String time) {
        TodoModal todo = new TodoModal();
        todo.setTitle(title);
        todo.setExerciseId(exerciseId);
        todo.setSort(sort);
        todo.setTime(time);
        return todo;
    }

    private static List<String> titles(List<TodoModal> todos) {
        List<String> titles = new ArrayList<String>();
        for (TodoModal todo : todos) {
            titles.add(todo.getTitle());
        }
        return titles;
    }
}
