/*
 * Totals for the base panel of the large screen; intakes are counted overall and also split by
 * whether a controller is attached.
 */
package com.dy.pipIrrGlobal.voLargeScreen;

import lombok.Data;

/**
 * 基本信息
 */
@Data
public class VoBaseInfo {

    public Integer totalCountOfTown;
    public Integer totalCountOfVillage;
    public Integer totalCountOfBlock;
    public Integer totalCountOfDivide;
    public Integer totalCountOfIntake;
    public Integer totalCountOfIntakeWithController;
    public Integer totalCountOfIntakeWithoutController;
    public Integer totalCountOfController;
    public Integer totalCountOfControllerTramp;
}
