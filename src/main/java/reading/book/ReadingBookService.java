/*
 * Contract for the reading feature: getting and saving book history, saving the reading config,
 * and going to a book's detail page given a context, book id and source.
 */
package reading.book;

import android.content.Context;

import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS;
import com.welsato.h.ei_reading.proto.PB_EI_READING;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ReadingBookService {

  @NotNull
  List<PB_EI_READING.ToolsReadingBook> getHistory();

  void saveHistory(@NotNull List<PB_EI_READING.ToolsReadingBook> list);

  void saveConfig(@NotNull PB_EI_H_TOOLS.ReadingConfig config);

  void toBookDetail(@NotNull Context context, String bookId, @NotNull String source);
}
