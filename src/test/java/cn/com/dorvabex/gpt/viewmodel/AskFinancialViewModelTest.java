/*
 * Checks AskFinancialViewModel against a LauncherServer stub. loadCompanyDimensions fills one
 * LiveData from question_company, and searchCompanies fills another from company_list. Each result
 * is awaited before it is read.
 */
package cn.com.dorvabex.gpt.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.com.jalvimex.biz.core.network.task.LauncherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Asking the AI about a company: the question dimensions come from the server, and a typed name
 * is searched as searchKey with the matches read from stock_list.
 */
@RunWith(RobolectricTestRunner.class)
public class AskFinancialViewModelTest {
    private LauncherServer server;

    @Before
    public void setUp() throws Exception {
        server = new LauncherServer();
        // Two dimensions, each with a question template that keeps a %s slot for the company name.
        server.replies.put("/api/ai/finance/question_company", "{\"code\":0,\"data\":{\"dimension_list\":["
                + "{\"dimension\":\"财报\",\"question_content\":\"%s的财报如何\"},{\"dimension\":\"股价\",\"question_content\":\"%s的股价如何\"}]}}");
        server.replies.put("/api/ai/finance/company_list", "{\"code\":0,\"data\":{\"stock_list\":[{\"name\":\"甲公司\",\"code\":\"600000\"}]}}");
    }

    @After
    public void tearDown() {
        // Stopped after each test so the stub doesn't outlive it.
        server.stop();
    }

    @Test
    public void dimensionsLoadAndATypedNameIsSearched() {
        AskFinancialViewModel viewModel = new AskFinancialViewModel();
        viewModel.loadCompanyDimensions();
        LauncherServer.await(() -> viewModel.getCompanyDimensions().getValue() != null);
        // The first template arrives as the server sent it, with %s still unfilled.
        assertEquals("%s的财报如何", viewModel.getCompanyDimensions().getValue().get(0).getQuestion_content());

        viewModel.searchCompanies("甲公司");
        LauncherServer.await(() -> viewModel.getCompanies().getValue() != null);
        assertEquals("600000", viewModel.getCompanies().getValue().get(0).getCode());
        // The typed name goes as the searchKey query parameter, percent-encoded as UTF-8 bytes.
        assertTrue(server.requested("/api/ai/finance/company_list?searchKey=%E7%94%B2%E5%85%AC%E5%8F%B8"));
    }
}
