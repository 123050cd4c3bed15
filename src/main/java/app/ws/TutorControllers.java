/*
 * Gives access to eight controllers of a tutoring websocket session, each through a getter
 * declared never to return null, plus a no-argument reset call. Callers should pick a getter by
 * its return type, since names and types differ: getSendController returns the EventController,
 * getSignalController the GWsDataCenter and getPlayerController the GWsSignalingController.
 */
package app.ws;

import com.pribelor.business.glivetutor.basecore.controller.BoardController;
import com.pribelor.business.glivetutor.basecore.controller.GWsDataCenter;
import com.pribelor.business.glivetutor.basecore.controller.EventController;
import com.pribelor.business.glivetutor.basecore.controller.GWsAudioController;
import com.pribelor.business.glivetutor.basecore.controller.GWsController;
import com.pribelor.business.glivetutor.basecore.controller.GWsMsgParserController;
import com.pribelor.business.glivetutor.basecore.controller.GWsSignalingController;
import com.pribelor.business.glivetutor.basecore.controller.GWsStateMachine;

import org.jetbrains.annotations.NotNull;

public interface TutorControllers {
    @NotNull
    GWsAudioController getAudioController();

    @NotNull
    BoardController getLogController();

    @NotNull
    GWsMsgParserController getMsgParserController();

    @NotNull
    GWsSignalingController getPlayerController();

    @NotNull
    EventController getSendController();

    @NotNull
    GWsDataCenter getSignalController();

    @NotNull
    GWsStateMachine getStateMachine();

    @NotNull
    GWsController getWsController();

    void reset();
}
