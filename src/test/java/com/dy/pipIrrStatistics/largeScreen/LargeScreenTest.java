/*
 * Endpoint tests for the large screen figures: current status, monitoring counts since a given
 * day, and yesterday's top five clients and intakes. Each test first gets the @Sql data.
 * insertRecentData then writes last valve and report rows timed relative to now, so the 24 hour
 * windows hold on whatever day the test runs. The autowired RestTemplate is bound to a
 * MockRestServiceServer before each test and gets its request factory back afterwards. The
 * currentInfo tests declare the expected middleware call and verify that it was made.
 */
package com.dy.pipIrrStatistics.largeScreen;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.test.context.jdbc.Sql;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.test.web.client.match.MockRestRequestMatchers;
import org.springframework.web.client.RestTemplate;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import static org.springframework.test.web.client.match.MockRestRequestMatchers.method;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withServerError;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * 大屏展示：当前信息（在线数量来自通信中间件）、监测信息、昨日用水前5名；有效取水口 1001-1003、1005
 */
@Sql({"/sql/schema.sql", "/data/base.sql", "/data/largeScreen.sql"})
class LargeScreenTest extends DbTestSupport {

    // Timestamp pattern that forms the leading digits of generated record ids.
    private static final DateTimeFormatter ID = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    @Autowired
    private RestTemplate restTemplate;

    // Taken when the test instance is created, so all rows written in one test share the same
    // reference time.
    private final LocalDateTime now = LocalDateTime.now();

    // Requests to this URL are answered by the mock server, so the address is never contacted.
    private static final String MW_URL = "http://localhost:8070/rtuMw/com/send";

    // The request factory in place before binding, restored after each test.
    private ClientHttpRequestFactory factory;

    // 通信中间件由测试自己应答，不依赖本机端口上是否有服务
    private MockRestServiceServer mw;

    // 生成于 t 的记录ID
    private long id(LocalDateTime t, int seq) {
        // Formats t, then appends the sequence padded to three digits and 01: 2024-03-02 10:00:00
        // with seq 1 gives 2024030210000000101, nineteen digits, within the range of long.
        return Long.parseLong(t.format(ID) + String.format("%03d01", seq));
    }

    private void valveLast(long intakeId, Integer opHoursAgo, Integer clHoursAgo) {
        // The sequence is the intake id modulo 100, so 1001 to 1005 get distinct ids 1 to 5; the
        // cast applies to intakeId before the modulo. A null hour count stores a null time.
        jdbc.update("INSERT INTO rm_open_close_valve_last (id, intake_id, op_dt, cl_dt) VALUES (?, ?, ?, ?)", id(now, (int) intakeId % 100), intakeId,
                opHoursAgo == null ? null : now.minusHours(opHoursAgo), clHoursAgo == null ? null : now.minusHours(clHoursAgo));
    }

    private void reportLast(long intakeId, int hoursAgo, int alarm) {
        // Uses the same id scheme as valveLast; the report time is hoursAgo hours before now, and
        // alarm is stored as given.
        jdbc.update("INSERT INTO rm_on_hour_report_last (id, intake_id, dt, alarm) VALUES (?, ?, ?, ?)", id(now, (int) intakeId % 100), intakeId, now.minusHours(hoursAgo), alarm);
    }

    private void amountDay(String table, String col, long ownerId, int daysAgo, int seq, double amount) {
        // Rows are dated by calendar day, and the id uses 10:00 of that day plus seq, so seq only
        // has to differ between rows of the same day.
        LocalDate d = LocalDate.now().minusDays(daysAgo);
        jdbc.update("INSERT INTO " + table + " (id, " + col + ", dt, amount) VALUES (?, ?, ?, ?)", id(d.atTime(10, 0), seq), ownerId, d, amount);
    }

    @BeforeEach
    void bindMiddleware() {
        // Saved first, because binding the mock server swaps in its own request factory.
        factory = restTemplate.getRequestFactory();
        mw = MockRestServiceServer.bindTo(restTemplate).build();
    }

    @AfterEach
    void unbindMiddleware() {
        // Restores the saved factory so the shared RestTemplate does not keep answering from this
        // test's mock in later tests.
        restTemplate.setRequestFactory(factory);
    }

    @BeforeEach
    void insertRecentData() {
        // 开阀 1001；关阀 1002、1003；1005 超过24小时，未知；1004 已删除
        valveLast(1001, 2, 26);
        valveLast(1002, 5, 3);
        valveLast(1003, 6, 4);
        // 1005 has no close time and an opening 30 hours ago, outside the 24 hour window. 1004
        // gets a row too, so the expected counts show that deleted intakes are not counted.
        valveLast(1005, 30, null);
        valveLast(1004, 1, null);
        // 报警 1001、1002；无报警 1005；1003 超过24小时，未知
        reportLast(1001, 1, 1);
        reportLast(1002, 2, 1);
        // 1003's report 25 hours ago is just outside 24 hours, while 1005 reported 3 hours ago
        // without an alarm.
        reportLast(1003, 25, 0);
        reportLast(1005, 3, 0);
        reportLast(1004, 1, 0);
    }

    @Test
    void currentInfoTakesTheOnlineCountFromTheMiddleware() throws Exception {
        // The request must be a POST to the middleware URL with code LCD0003 in its JSON body; the
        // canned reply gives the online count in content.attachment.onLineNum.
        mw.expect(requestTo(MW_URL)).andExpect(method(HttpMethod.POST))
                .andExpect(MockRestRequestMatchers.jsonPath("$.code").value("LCD0003"))
                .andRespond(withSuccess("{\"code\":\"0001\",\"success\":true,\"msg\":\"成功\",\"content\":{\"code\":\"LCD0003\","
                        + "\"param\":{\"success\":true,\"message\":\"ok\"},\"attachment\":{\"onLineNum\":3,\"offLineNum\":9}}}", MediaType.APPLICATION_JSON));
        // The online count of 3 comes from the middleware, but offline is 1, not its 9: the four
        // valid intakes minus the three online. The valve and alarm counts follow from
        // insertRecentData: 1 open, 2 closed and 1 unknown; 2 with an alarm, 1 without and 1
        // unknown.
        query("/ls4Statistics/currentInfo")
                .andExpect(jsonPath("$.content.cTotalCountOfOnLine").value(3))
                .andExpect(jsonPath("$.content.cTotalCountOfOffLine").value(1))
                .andExpect(jsonPath("$.content.cTotalCountOfOpenValve").value(1))
                .andExpect(jsonPath("$.content.cTotalCountOfCloseValve").value(2))
                .andExpect(jsonPath("$.content.cTotalCountOfUnknownValve").value(1))
                .andExpect(jsonPath("$.content.cTotalCountOfAlarm").value(2))
                .andExpect(jsonPath("$.content.cTotalCountOfNoAlarm").value(1))
                .andExpect(jsonPath("$.content.cTotalCountOfUnknownAlarm").value(1));
        // Fails if the expected middleware request was never sent.
        mw.verify();
    }

    @Test
    void currentInfoShowsEveryIntakeOfflineWithoutTheMiddleware() throws Exception {
        // A server error from the middleware still gives a successful reply, with 0 online and all
        // 4 valid intakes offline; the valve counts are unaffected.
        mw.expect(requestTo(MW_URL)).andRespond(withServerError());
        query("/ls4Statistics/currentInfo")
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.content.cTotalCountOfOnLine").value(0))
                .andExpect(jsonPath("$.content.cTotalCountOfOffLine").value(4))
                .andExpect(jsonPath("$.content.cTotalCountOfOpenValve").value(1));
        mw.verify();
    }

    @Test
    void monitorInfoCountsTheIntakesSinceTheDay() throws Exception {
        // fromDt is a plain date; separate counts are expected for intakes that reported, opened
        // or alarmed since then and for those that never did.
        query("/ls4Statistics/monitorInfo", "fromDt", "2024-03-02")
                .andExpect(jsonPath("$.content.mTotalCountOfReport").value(2))
                .andExpect(jsonPath("$.content.mTotalCountOfNoReport").value(1))
                .andExpect(jsonPath("$.content.mTotalCountOfNeverReport").value(1))
                .andExpect(jsonPath("$.content.mTotalCountOfOpenValve").value(1))
                .andExpect(jsonPath("$.content.mTotalCountOfCloseValve").value(2))
                .andExpect(jsonPath("$.content.mTotalCountOfNeverOpenValve").value(1))
                .andExpect(jsonPath("$.content.mTotalCountOfAlarm").value(1))
                .andExpect(jsonPath("$.content.mTotalCountOfNoAlarm").value(1))
                .andExpect(jsonPath("$.content.mTotalCountOfNeverAlarm").value(2));
    }

    @Test
    void top5ClientYesterdaySumsYesterdaysRecords() throws Exception {
        // Yesterday 3001 has 10 + 5 = 15 and 3002 has 20. 3003's 100 is two days old and is left
        // out, so two rows come back, largest first.
        amountDay("rm_client_amount_day", "client_id", 3001, 1, 1, 10);
        amountDay("rm_client_amount_day", "client_id", 3001, 1, 2, 5);
        amountDay("rm_client_amount_day", "client_id", 3002, 1, 3, 20);
        amountDay("rm_client_amount_day", "client_id", 3003, 2, 1, 100);
        query("/ls4Statistics/top5ClientYesterday")
                .andExpect(jsonPath("$.content.length()").value(2))
                .andExpect(jsonPath("$.content[0].clientNum").value("C-02"))
                .andExpect(jsonPath("$.content[0].amount").value(20.0))
                .andExpect(jsonPath("$.content[1].clientId").value(3001))
                .andExpect(jsonPath("$.content[1].clientName").value("张三"))
                .andExpect(jsonPath("$.content[1].amount").value(15.0));
    }

    @Test
    void top5IntakeYesterdaySumsYesterdaysRecordsOfLiveIntakes() throws Exception {
        // 1002's two records make 10 and 1001 has 3.5; 1004, which is deleted, and 1003, dated
        // today, are left out despite larger amounts.
        amountDay("rm_intake_amount_day", "intake_id", 1001, 1, 1, 3.5);
        amountDay("rm_intake_amount_day", "intake_id", 1002, 1, 2, 4);
        amountDay("rm_intake_amount_day", "intake_id", 1002, 1, 3, 6);
        amountDay("rm_intake_amount_day", "intake_id", 1004, 1, 4, 50);
        amountDay("rm_intake_amount_day", "intake_id", 1003, 0, 1, 70);
        query("/ls4Statistics/top5IntakeYesterday")
                .andExpect(jsonPath("$.content.length()").value(2))
                .andExpect(jsonPath("$.content[0].intakeNum").value("I-02"))
                .andExpect(jsonPath("$.content[0].amount").value(10.0))
                .andExpect(jsonPath("$.content[1].intakeId").value(1001))
                .andExpect(jsonPath("$.content[1].amount").value(3.5));
    }

    @Test
    void monitorInfoWithoutFromDtIsAnError() throws Exception {
        // A missing fromDt is answered with code "0004" and success false.
        query("/ls4Statistics/monitorInfo")
                .andExpect(jsonPath("$.code").value("0004"))
                .andExpect(jsonPath("$.success").value(false))
                .andExpect(jsonPath("$.msg").value("开始日期不能为空"));
    }
}
