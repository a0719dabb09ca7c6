package app.zenvadex;

import android.content.Context;

import app.common.Preconditions;
import protolite.MessageLite;
import protolite.Parser;

import java.io.IOException;
import java.util.Arrays;

/**
 * Saves data to local file storage, merging it with the state already stored.
 *
 * @param <T> the type of data to save
 */
public final class MergingLocalSaveStore<T extends MessageLite> extends LocalSaveStore<T> {
  private final StateMerges.ValueMerger<T> merger;

  public MergingLocalSaveStore(Context context, Parser<T> parser, StateMerges.ValueMerger<T> merger) {
      super(context, parser);
      this.merger = merger;
  }

  /**
   * msg is merged with the file, msg as defaults and the file as overrides, so progress already on
   * disk is kept.
   */
  @Override public synchronized void writeFile(T msg) throws IOException {
        T currentFile = readFile();
        
        if(currentFile != null) {
            T merged = merger.merge(msg, currentFile);
            // Warns when the merge changed msg, meaning the file held progress that msg lacked.
            // The merged state is still written.
            Preconditions.checkArgumentWarn(
                    "current local state has further progress than data to be saved.",
                    Arrays.equals(merged.toByteArray(), msg.toByteArray()));
            msg = merged;
        }
        super.writeFile(msg);
  }
}
