/**
 * Mutable record of a token with timeout, expiry, attempt and priority fields; both seen times
 * start at the same negative preset.
 */
class PendingRequest
{
  String token = null;
  long timeoutMs = 0;
  long expiresAt;
  long lastSeenAt = -808911L;
  long firstSeenAt = -808911L;

  int attempts;

  int priority;
}
