/*
 * Checks that the base info endpoint reports the counts of towns, villages, blocks, divides,
 * intakes and controllers in the database the test runs against.
 */
package com.dy.pipIrrStatistics.largeScreen;

import com.dy.pipIrrStatistics.DbTestSupport;
import org.junit.jupiter.api.Test;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

class BaseInfoTest extends DbTestSupport {

    @Test
    void baseInfoCountsTheRowsOfTheDevDataSource() throws Exception {
        query("/ls4Statistics/baseInfo")
                .andExpect(jsonPath("$.success").value(true))
                .andExpect(jsonPath("$.content.totalCountOfTown").value(2))
                .andExpect(jsonPath("$.content.totalCountOfVillage").value(3))
                .andExpect(jsonPath("$.content.totalCountOfBlock").value(2))
                .andExpect(jsonPath("$.content.totalCountOfDivide").value(2))
                .andExpect(jsonPath("$.content.totalCountOfIntake").value(3))
                .andExpect(jsonPath("$.content.totalCountOfIntakeWithController").value(2))
                .andExpect(jsonPath("$.content.totalCountOfIntakeWithoutController").value(1))
                .andExpect(jsonPath("$.content.totalCountOfController").value(3))
                .andExpect(jsonPath("$.content.totalCountOfControllerTramp").value(1));
    }
}
