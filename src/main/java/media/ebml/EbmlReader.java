package media.ebml;

import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/** Reads EBML input. */
/* package */ interface EbmlReader {

  /** Initializes the reader with the handler that receives element events. */
  void init(EbmlEventHandler eventHandler);

  /** Resets the reader. */
  void reset();

  /** Reads from the input. */
  boolean read(ExtractorInput input) throws IOException;
}
