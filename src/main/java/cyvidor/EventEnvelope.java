package cyvidor;

import java.util.Date;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;

/**
 * Event wrapper around a Payload, with identity, session and device details.
 */
public interface EventEnvelope<T extends Payload> {
   @NotNull
   Companion DEFAULT = Companion.INSTANCE;

   @NotNull
   UUID getId();

   @NotNull
   String getCategory();

   @NotNull
   SamplingStrategy getMetadata();

   @NotNull
   String getSessionId();

   @NotNull
   T getPayload();

   @NotNull
   String getDeviceId();

   @NotNull
   String getAppVersion();

   @NotNull
   Date getCreatedAt();

   public static final class Companion {
      public static final Companion INSTANCE = new Companion();
   }

   public static final class EventHeaders {
      /**
       * Reads the code from the payload id.
       */
      @NotNull
      public static <T extends Payload> String extractCode(@NotNull EventEnvelope<T> $this$extractCode) {
         return $this$extractCode.getPayload().getId();
      }

      @NotNull
      public static <T extends Payload> String extractName(@NotNull EventEnvelope<T> $this$extractName) {
         // Reads the name from the payload type.
         return $this$extractName.getPayload().getType();
      }

      @NotNull
      public static <T extends Payload> String platformName(@NotNull EventEnvelope<T> $this$platformName) {
         // Ignores the envelope and always returns "android".
         return "android";
      }
   }
}
