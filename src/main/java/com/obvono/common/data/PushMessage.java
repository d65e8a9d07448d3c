/*
 * Turns the key/value bundle of a received push message into read-only fields. The constructor
 * reads each known key, with a default where one is given. It parses the ids, the date and the
 * flags through StringUtil and DateUtil, then resolves the event source. The event source text may
 * end in "_silent": Companion.parseForEventSource strips that suffix, marks the message silent and
 * maps the rest to an EventSource constant. The separate silent key can also set the flag, and
 * isSchedulePush and isSilentSchedulePush answer from the result.
 */
package com.obvono.common.data;

import android.os.Bundle;

import com.obvono.common.util.DateUtil;
import com.obvono.common.util.StringUtil;

import java.util.Calendar;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Simple wrapper class for the data (bundle of key/value pairs) received with a GCM message.
 * 
 */
public final class PushMessage {

	/**
	 * Bundle keys, each read exactly once in the constructor.
	 */
	public static final @NotNull String DATA_BUNDLE_KEY_ALERT_OPEN_URL = "alert_open_url";
	public static final @NotNull String DATA_BUNDLE_KEY_DRAWER_TITLE = "drawer_title";
	public static final @NotNull String DATA_BUNDLE_KEY_EVENT_DATE = "event_date";
	public static final @NotNull String DATA_BUNDLE_KEY_EVENT_ID = "event_id";
	public static final @NotNull String DATA_BUNDLE_KEY_EVENT_SOURCE = "event_source";
	public static final @NotNull String DATA_BUNDLE_KEY_EXPIRY_DATE = "expiry_date";
	public static final @NotNull String DATA_BUNDLE_KEY_MESSAGE = "message";
	public static final @NotNull String DATA_BUNDLE_KEY_SHOULD_ALERT = "should_alert";
	public static final @NotNull String DATA_BUNDLE_KEY_SILENT = "silent";
	public static final @NotNull String DATA_BUNDLE_KEY_TARGET_USER_ID = "target_user_id";
	public static final @NotNull String DATA_BUNDLE_KEY_TITLE = "title";
	public static final @NotNull String DATA_BUNDLE_KEY_WEB_URL = "web_url";
	/**
	 * Suffix that may be appended to the event source value to mark the push as silent.
	 */
	private static final @NotNull String HACK_EVENT_SOURCE_SILENT_SUFFIX = "_silent";

	/**
	 * The single shared instance, through which the constructor calls parseForEventSource. Its
	 * private constructor means no other instance is created here.
	 */
	public static final @NotNull Companion Companion = new Companion();

	public enum EventSource {

		SCHEDULE("Schedule"),
		ONLINE_SESSION("OnlineSession"),
		ASSIGNMENT("Assignment"),
		CLIENT("Client"),
		CLIENT_LOW_HOURS("ClientLowHours"),
		TUTOR("Tutor"),
		TUTOR_OPPORTUNITY("TutorOpportunity"),
		TUTORING_SESSION("TutoringSession"),
		TUTOR_ASSESSMENT("TutorAssessment"),
		PROFILE("Profile"),
		ANNOUNCEMENT("Announcement"),
		CLIENT_INSTANT_SESSION("ClientInstantSession"),
		NSP("NSP");

		/**
		 * Delegates to the enum's own Companion field, not to the outer PushMessage.Companion.
		 */
		public @Nullable static EventSource getByValue(@Nullable String value) {
			return Companion.getByValue(value);
		}

		public static final @NotNull Companion Companion = new Companion();

		/*--------------------------
			Data Fields
		--------------------------*/

		private final String value;

		/*--------------------------
			Constructors
		--------------------------*/

		private EventSource(String value) {
			this.value = value;
		}

		/*--------------------------
			Getters/Setters
		--------------------------*/

		public @NotNull String getValue() {
			return value;
		}


		public static final class Companion {

			private Companion() {}

			/*-----------------------------------------------------------------
				Utilities
			-----------------------------------------------------------------*/

			public @Nullable EventSource getByValue(@Nullable String eventSource) {
				// Scans values() in order with case-sensitive equals. "OnlineSession" yields
				// ONLINE_SESSION, while "onlinesession", null or an unknown string yields null.
				@Nullable EventSource result = null;
				if ( eventSource != null ) {
					for ( EventSource e : EventSource.values() ) {
						if ( eventSource.equals(e.getValue()) ) {
							result = e;
							break;
						}
					}
				}
				return result;
			}

		}
	}

	/**
	 * Pairs the silent flag with the resolved source, so parseForEventSource can return both from
	 * one call.
	 */
	public static final class EventSourceHackResult {

		private final boolean isSilent;
		private final @Nullable EventSource eventSource;

		public EventSourceHackResult(boolean isSilent, @Nullable EventSource eventSource) {
			this.isSilent = isSilent;
			this.eventSource = eventSource;
		}

		public boolean isSilent() {
			return isSilent;
		}

		public @Nullable EventSource getEventSource() {
			return eventSource;
		}
	}


	public @NotNull String getAlertOpenUrl() {
		return alertOpenUrl;
	}

	public @NotNull String getDrawerTitle() {
		return drawerTitle;
	}

	public @Nullable Calendar getEventDate() {
		return eventDate;
	}

	public long getEventId() {
		return eventId;
	}

	public @Nullable EventSource getEventSource() {
		return eventSource;
	}

	public @Nullable String getExpiryDate() {
		return expiryDate;
	}

	public @NotNull String getMessage() {
		return message;
	}

	public @Nullable Long getTargetUserId() {
		return targetUserId;
	}

	public @NotNull String getTitle() {
		return title;
	}

	public @NotNull String getWebUrl() {
		return webUrl;
	}

	public boolean isShouldAlert() {
		return shouldAlert;
	}

	public boolean isSilent() {
		return silent;
	}

	public boolean isSchedulePush() {
		return (eventSource == EventSource.SCHEDULE);
	}

	/**
	 * True only when the flag is set, by either the suffix or the silent key, and the source is
	 * SCHEDULE.
	 */
	public boolean isSilentSchedulePush() {
		return (silent && isSchedulePush());
	}

	public static final class Companion {

		private Companion() {}

		/**
		 * Strips the silent suffix from the event source value, if present, and resolves the event source.
		 */
		public @NotNull EventSourceHackResult parseForEventSource(@Nullable String eventSource) {
			// "Schedule_silent" loses its last seven characters and becomes "Schedule", giving
			// true and SCHEDULE. "Foo_silent" gives true and null. "Schedule" gives false and
			// SCHEDULE. null skips both steps and gives false and null.
			boolean isSilent = false;
			@Nullable EventSource source = null;
			if ( eventSource != null ) {
				if ( eventSource.endsWith(HACK_EVENT_SOURCE_SILENT_SUFFIX) ) {
					eventSource = eventSource.substring(0, eventSource.length() - HACK_EVENT_SOURCE_SILENT_SUFFIX.length());
					isSilent = true;
				}
				source = EventSource.Companion.getByValue(eventSource);
			}
			return new EventSourceHackResult(isSilent, source);
		}

	}

	private final @NotNull String message;
	private final @Nullable EventSource eventSource;
	private final long eventId;
	private final @Nullable Calendar eventDate;
	private final @Nullable String expiryDate;
	private final boolean silent;
	private final @Nullable Long targetUserId;
	private final @NotNull String webUrl;
	private final @NotNull String title;
	private final @NotNull String drawerTitle;
	private final boolean shouldAlert;
	private final @NotNull String alertOpenUrl;


	public PushMessage(@NotNull Bundle gcmDataPayload) {
		message = gcmDataPayload.getString(DATA_BUNDLE_KEY_MESSAGE, "");

		// When safeParseLong returns null, the event id becomes -1, while targetUserId keeps the
		// null.
		final Long parsedEventId = StringUtil.safeParseLong(gcmDataPayload.getString(DATA_BUNDLE_KEY_EVENT_ID, null));
		eventId = (( parsedEventId != null ) ? parsedEventId : -1L);

		eventDate = DateUtil.calendarFromJsonString(gcmDataPayload.getString(DATA_BUNDLE_KEY_EVENT_DATE, ""));
		expiryDate = gcmDataPayload.getString(DATA_BUNDLE_KEY_EXPIRY_DATE);
		targetUserId = StringUtil.safeParseLong(gcmDataPayload.getString(DATA_BUNDLE_KEY_TARGET_USER_ID, null));
		webUrl = gcmDataPayload.getString(DATA_BUNDLE_KEY_WEB_URL, "");
		title = gcmDataPayload.getString(DATA_BUNDLE_KEY_TITLE, "");
		drawerTitle = gcmDataPayload.getString(DATA_BUNDLE_KEY_DRAWER_TITLE, "");
		// A missing key is replaced by the text "false" before parsing.
		shouldAlert = StringUtil.safeParseBoolean(gcmDataPayload.getString(DATA_BUNDLE_KEY_SHOULD_ALERT, "false"));
		alertOpenUrl = gcmDataPayload.getString(DATA_BUNDLE_KEY_ALERT_OPEN_URL, "");

		final @NotNull EventSourceHackResult parseEventSourceHackResult = Companion.parseForEventSource(gcmDataPayload.getString(DATA_BUNDLE_KEY_EVENT_SOURCE));
		eventSource = parseEventSourceHackResult.getEventSource();
		// The result is an OR, so either the suffix or the silent key alone makes the message
		// silent.
		silent = parseEventSourceHackResult.isSilent() || StringUtil.safeParseBoolean(gcmDataPayload.getString(DATA_BUNDLE_KEY_SILENT, "false"));
	}

	@Override
	public @NotNull String toString() {
		// The title, drawer title, shouldAlert and alertOpenUrl are not included in this text.
		return "PushMessage{" +
				"message='" + message + '\'' +
				", eventSource=" + eventSource +
				", eventId=" + eventId +
				", eventDate=" + eventDate +
				", expiryDate=" + expiryDate +
				", silent=" + silent +
				", targetUserId=" + targetUserId +
				", webUrl='" + webUrl + '\'' +
				'}';
	}
}
