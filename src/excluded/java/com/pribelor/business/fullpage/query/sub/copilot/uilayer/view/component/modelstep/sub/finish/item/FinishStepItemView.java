package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.item;

import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.finish.FinishStepComponent;

/**
 * 描述：FinishStepItemView
 */
public final class FinishStepItemView implements FinishStepComponent {

}
