/*
 * Metadata renderer. It reads samples from its source, decodes each one with a decoder that the
 * factory makes for the stream's first format, and flattens any wrapped metadata by decoding it
 * recursively. At most one decoded Metadata waits at a time, and it is held until the playback
 * position reaches its sample time. It is then delivered to the output, either directly or by a
 * message to a handler on the output looper.
 */
package metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.metadata.Metadata;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends BaseRenderer implements Handler.Callback {
  /**
   * The message what-value used to carry a Metadata to the output handler; handleMessage accepts
   * no other.
   */
  private static final int MSG_INVOKE_RENDERER = 0;

  private final MetadataDecoderFactory decoderFactory;
  private final MetadataOutput _output;
  private final Handler outputHandler;
  /**
   * One buffer is reused for source samples and for wrapped bytes in decodeMetadata, which runs
   * only after a sample has been decoded.
   */
  private final MetadataInputBuffer buffer;
  private Metadata pendingMetadata;
  private long pendingMetadataTimestamp;

  private MetadataDecoder decoder;
  private boolean inputStreamEnded;
  private boolean outputStreamEnded;
  /**
   * Taken from the most recent format read and stamped onto every later sample buffer before it is
   * decoded.
   */
  private long subsampleOffsetUs;

  public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
    this(output, outputLooper, MetadataDecoderFactory.DEFAULT);
  }

  public MetadataRenderer(
      MetadataOutput output,
      Looper outputLooper,
      MetadataDecoderFactory decoderFactory) {
    super(5);
    this._output = Assertions.checkNotNull(output);
    // A null looper leaves the handler null, and metadata is then delivered synchronously on the
    // rendering thread.
    outputHandler =
        outputLooper == null ? null : Util.createHandler(outputLooper, /* callback= */ this);
    this.decoderFactory = Assertions.checkNotNull(decoderFactory);
    buffer = new MetadataInputBuffer();
    pendingMetadataTimestamp = -9223372036854775807L;
  }

  @Override
  protected void onDisabled() {
    pendingMetadata = null;
    pendingMetadataTimestamp = -9223372036854775807L;
    // Dropped on disable; onStreamChanged creates a new one from the factory.
    decoder = null;
  }

  @Override
  protected void onPositionReset(long positionUs, boolean joining) {
    pendingMetadata = null;
    pendingMetadataTimestamp = -9223372036854775807L;
    // Clearing both end flags after a seek lets render read samples again and isEnded report
    // false.
    inputStreamEnded = false;
    outputStreamEnded = false;
  }

  @Override
  protected void onStreamChanged(Format[] formats, long offsetUs, long startPositionUs) {
    // Only formats[0] is used to pick the decoder.
    decoder = decoderFactory.createDecoder(formats[0]);
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      // A supported format's result depends on whether cryptoType is 0; an unsupported format
      // gives create(0).
      return RendererCapabilities.create(format.cryptoType == 0 ? 4 : 2);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  @Override
  public String getName() {
    return "MetadataRenderer";
  }

  @Override
  public boolean isEnded() {
    return outputStreamEnded;
  }

  @Override
  public boolean isReady() {
    return true;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    boolean outputMetadata = true;
    // Repeats while each pass delivers something. For example, with pending metadata at 1000 us
    // and position 2500, the first pass delivers it and reads a sample at 2000, the second pass
    // delivers that, and a sample at 3000 stays pending, which ends the loop.
    while (outputMetadata) {
      // Read and decode a sample if the input hasn't ended and no metadata is pending.
      if (!inputStreamEnded && pendingMetadata == null) {
        buffer.clear();
        FormatHolder formatHolder = getFormatHolder();
        int result = readSource(formatHolder, buffer, 0);
        // This branch treats the buffer as filled: either end of stream or a sample to decode. The
        // -5 branch only takes the new format's offset.
        if (result == -4) {
          if (buffer.isEndOfStream()) {
            inputStreamEnded = true;
          } else {
            buffer.subsampleOffsetUs = subsampleOffsetUs;
            // Flipping puts the position back to 0 so the decoder reads from the start, which
            // SimpleMetadataDecoder requires.
            buffer.flip();
            Metadata metadata = Util.castNonNull(decoder).decode(buffer);
            if (metadata != null) {
              List<Metadata.Entry> entries = new ArrayList<>(metadata.length());
              decodeMetadata(metadata, entries);
              // A sample that decodes to null or to no entries leaves nothing pending, so this
              // pass delivers nothing and the loop stops.
              if (!entries.isEmpty()) {
                pendingMetadata = new Metadata(entries);
                pendingMetadataTimestamp = buffer.timeUs;
              }
            }
          }
        } else if (result == -5) {
          subsampleOffsetUs = Assertions.checkNotNull(formatHolder.format).subsampleOffsetUs;
        }
      }

      // Try and drain a pending Metadata object.
      outputMetadata = outputPendingMetadata(positionUs);
    }
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_INVOKE_RENDERER:
        invokeOutput((Metadata) msg.obj);
        return true;
      default:
        // Any what-value other than MSG_INVOKE_RENDERER throws.
        throw new IllegalStateException();
    }
  }

  /**
   * Appends entries to decodedEntries in order. An entry whose wrapped format the factory supports
   * is replaced by what a new decoder makes of its bytes, recursing into nested wrappers; if that
   * decode returns null, the entry adds nothing. Any other entry is appended as is.
   */
  private void decodeMetadata(Metadata metadata, List<Metadata.Entry> decodedEntries) {
    for (int i = 0; i < metadata.length(); i++) {
      Format wrappedMetadataFormat = metadata.get(i).getWrappedMetadataFormat();
      if (wrappedMetadataFormat != null && decoderFactory.supportsFormat(wrappedMetadataFormat)) {
        MetadataDecoder decoder = decoderFactory.createDecoder(wrappedMetadataFormat);
        // A supported wrapped format with null bytes fails here.
        byte[] wrappedMetadataBytes = Assertions.checkNotNull(metadata.get(i).getWrappedMetadataBytes());
        buffer.clear();
        buffer.ensureSpaceForWrite(wrappedMetadataBytes.length);
        Util.castNonNull(buffer.data).put(wrappedMetadataBytes);
        buffer.flip();
        Metadata inStreamMetadata = decoder.decode(buffer);
        if (inStreamMetadata != null) {
          decodeMetadata(inStreamMetadata, decodedEntries);
        }
      } else {
        decodedEntries.add(metadata.get(i));
      }
    }
  }

  private void dispatchMetadata(Metadata metadata) {
    Handler handler = this.outputHandler;
    if (handler != null) {
      // Queued to the output looper; handleMessage then calls the output on that thread.
      handler.obtainMessage(MSG_INVOKE_RENDERER, metadata).sendToTarget();
    } else {
      invokeOutput(metadata);
    }
  }

  private boolean outputPendingMetadata(long positionUs) {
    Metadata metadata = this.pendingMetadata;
    boolean outputted;
    // Delivered only once its sample time is not after the playback position.
    if (metadata != null && pendingMetadataTimestamp <= positionUs) {
      dispatchMetadata(metadata);
      this.pendingMetadata = null;
      pendingMetadataTimestamp = -9223372036854775807L;
      outputted = true;
    } else {
      outputted = false;
    }
    // The output ends only after the input has ended and nothing is left pending, so the last
    // metadata is delivered before isEnded turns true.
    if (inputStreamEnded && this.pendingMetadata == null) {
      outputStreamEnded = true;
    }
    return outputted;
  }

  private void invokeOutput(Metadata metadata) {
    _output.onMetadata(metadata);
  }
}
