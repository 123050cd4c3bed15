package miratia;

import com.zenlafen.tasm.LynxView;
import com.zenlafen.tasm.TemplateBundle;
import com.zenlafen.tasm.TemplateData;

/**
 * Adds the live view, its template data and lifecycle hooks to MiraTia.
 */
public interface LynxViewHolder extends MiraTia{
  TemplateBundle getTemplateBundle();

  LynxView getLynxView();

  TemplateData getGlobalProps();

  boolean isAttached();

  int getStatusCode();

  void onPause();

  void onResume();

  void onDestroy();
}
