package cn.com.dorvabex.gpt.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dorvabex.gpt.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import kotlin.Unit;
import cn.com.jalvimex.biz.core.network.task.LauncherServer;

/**
 * Asking the AI about a company: the dialog loads the question dimensions, searches the typed
 * name and builds the question from the selected dimension's template.
 */
@RunWith(RobolectricTestRunner.class)
public class AskCompanyDialogTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        server.replies.put("/api/ai/finance/question_company", "{\"code\":0,\"data\":{\"dimension_list\":["
                + "{\"dimension\":\"财报\",\"question_content\":\"%s的财报如何\"},{\"dimension\":\"股价\",\"question_content\":\"%s的股价如何\"}]}}");
        server.replies.put("/api/ai/finance/company_list", "{\"code\":0,\"data\":{\"stock_list\":[{\"name\":\"甲公司\",\"code\":\"600000\"}]}}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theQuestionUsesTheFirstDimensionAndTheTypedCompany() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        String[] asked = new String[1];
        AskCompanyDialog dialog = new AskCompanyDialog(q -> {
            asked[0] = q;
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "ask");
        LauncherServer.await(() -> dialog.getView() != null);
        View root = dialog.requireView();
        RecyclerView dimensions = root.findViewById(R.id.rv_dimension);
        LauncherServer.await(() -> dimensions.getAdapter() != null);
        assertEquals(2, dimensions.getAdapter().getItemCount());

        View confirm = root.findViewById(R.id.tv_confirm);
        assertFalse(confirm.isSelected());
        ((EditText) root.findViewById(R.id.et_content)).setText("甲公司");
        LauncherServer.await(() -> confirm.isSelected() && server.requested("/api/ai/finance/company_list"));
        confirm.performClick();
        assertEquals("甲公司的财报如何", asked[0]);
        assertTrue(server.requested("/api/ai/finance/company_list?searchKey=%E7%94%B2%E5%85%AC%E5%8F%B8"));
    }
}
