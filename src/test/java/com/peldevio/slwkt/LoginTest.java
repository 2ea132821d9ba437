package com.peldevio.slwkt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.peldevio.slwkt.activity.MainActivity;
import com.peldevio.slwkt.base.BaseInfo;

import org.junit.Test;

public class LoginTest extends AppTestBase {

    @Test
    public void studentLogsInAndMainScreenOpens() {
        MainActivity main = login(STUDENT, STUDENT_PW, false);
        assertNotNull(BaseInfo.getUserInfo());
        assertEquals(STUDENT, BaseInfo.getUserInfo().getCompetitionUsername());
    }
}
