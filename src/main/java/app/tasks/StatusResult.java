package app.tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Pending result that uses the given status itself as its result.
 */
public final class StatusResult extends BasePendingResult<Status> {
    public StatusResult() {
        super(null);
    }

    /**
     * The failure status is returned as the result itself.
     */
    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Status a(Status status) {
        return status;
    }
}
