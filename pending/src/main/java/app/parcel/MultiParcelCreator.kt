package app.parcel

import android.accounts.Account
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.versionedparcelable.ParcelImpl
import app.intent.ActivityResultInfo
import app.intent.IntentSenderRequest
import app.model.AccountRequest
import app.model.AuthRequest
import app.model.BridgeLambda
import app.model.ConnectionRequest
import app.model.FeedPage
import app.model.FeedState
import app.model.ServiceRequest
import app.model.SignInOptions
import app.result.IntentRequest
import app.result.ResultPayload
import app.result.StringListInfo
import app.status.FeatureInfo
import app.status.StatusInfo
import app.ui.ComposeHelpers
import app.ui.text.MeasureMath
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.google.android.gms.common.api.Status

/**
 * [Parcelable.Creator] shared by several safe-parcelable types; [kind] selects the type that is
 * read or allocated. The low 16 bits of each field header are the field id.
 */
class MultiParcelCreator(val kind: Int) : Parcelable.Creator<Any?> {
    override fun createFromParcel(parcel: Parcel): Any? {
        // Kinds 0 to 18 each read one fixed type. Kinds 14 and 15 use plain sequential parcel
        // data; the rest use the header-and-field format. Any other kind hands the parcel to
        // ParcelImpl.
        when (kind) {
            0 -> {
                // Returns the position where this object's data ends. The loop below must stop
                // there so trailing data belongs to the caller.
                val end = MeasureMath.readHeader(parcel)
                var name: String? = null
                var id = 0
                // Reads field after field until the end position from readHeader. Fields may come
                // in any order and repeat; a later copy of the same id overwrites the earlier
                // value.
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    // Only the low 16 bits pick the case. The whole header is still passed to the
                    // MeasureMath helpers, which need it to read or skip the field's size.
                    when (item and 0xFFFF) {
                        1 -> name = MeasureMath.readString(parcel, item)
                        2 -> id = MeasureMath.readInt(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                // Runs after the loop so an object whose fields overran its declared end is caught
                // before the object is built.
                MeasureMath.validateEnd(parcel, end)
                return FakeParcelable(name, id)
            }
            1 -> {
                val end = MeasureMath.readHeader(parcel)
                var versionCode = 0
                var id: String? = null
                var idToken: String? = null
                var displayName: String? = null
                var email: String? = null
                var photo: Uri? = null
                var serverAuthCode: String? = null
                var expiryMs = 0L
                var obfuscatedIdentifier: String? = null
                var grantedScopes: ArrayList<Scope>? = null
                var givenName: String? = null
                var familyName: String? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = MeasureMath.readInt(parcel, item)
                        2 -> id = MeasureMath.readString(parcel, item)
                        3 -> idToken = MeasureMath.readString(parcel, item)
                        4 -> displayName = MeasureMath.readString(parcel, item)
                        5 -> email = MeasureMath.readString(parcel, item)
                        6 -> photo = MeasureMath.readParcelable(parcel, item, Uri.CREATOR) as Uri?
                        7 -> serverAuthCode = MeasureMath.readString(parcel, item)
                        8 -> {
                            // Checks the field's size against 8 before the raw readLong. A field
                            // of any other size is never read as a long that spills into the next
                            // header.
                            MeasureMath.enforceSize(parcel, item, 8)
                            expiryMs = parcel.readLong()
                        }
                        9 -> obfuscatedIdentifier = MeasureMath.readString(parcel, item)
                        10 -> {
                            val scopeCreator = Scope.CREATOR
                            val len = MeasureMath.readSize(parcel, item)
                            val listEnd = parcel.dataPosition()
                            // A zero-length block yields null, not an empty list. A writer that
                            // wants an empty list must still write a non-empty block.
                            if (len != 0) {
                                grantedScopes = parcel.createTypedArrayList(scopeCreator)
                                // Jumps to the block end given by the field's size, however many
                                // bytes the list reader used. For example, a block starting at
                                // position 100 with len 40 always leaves the cursor at 140, so the
                                // next field header is read from the right place.
                                parcel.setDataPosition(listEnd + len)
                            } else {
                                grantedScopes = null
                            }
                        }
                        11 -> givenName = MeasureMath.readString(parcel, item)
                        12 -> familyName = MeasureMath.readString(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // Arguments follow field ids 1 to 12 in order. expiryMs stays 0 when field 8 is
                // absent.
                return GoogleSignInAccount(
                    versionCode, id, idToken, displayName, email,
                    photo, serverAuthCode, expiryMs, obfuscatedIdentifier, grantedScopes,
                    givenName, familyName,
                )
            }
            2 -> {
                val end = MeasureMath.readHeader(parcel)
                var statusCode = 0
                var resolution: PendingIntent? = null
                var statusMessage: String? = null
                var versionCode = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> statusCode = MeasureMath.readInt(parcel, item)
                        2 -> versionCode = MeasureMath.readInt(parcel, item)
                        3 -> resolution = MeasureMath.readParcelable(parcel, item, PendingIntent.CREATOR) as PendingIntent?
                        4 -> statusMessage = MeasureMath.readString(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // Field 2 is versionCode and field 3 is resolution, while the constructor takes
                // statusCode, versionCode, resolution, message.
                return StatusInfo(statusCode, versionCode, resolution, statusMessage)
            }
            3 -> {
                val end = MeasureMath.readHeader(parcel)
                var name: String? = null
                // Stays -1 when field 3 is absent, so a missing version differs from a written 0.
                var version: Long = -1L
                var sdkVersion = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> name = MeasureMath.readString(parcel, item)
                        2 -> sdkVersion = MeasureMath.readInt(parcel, item)
                        3 -> {
                            MeasureMath.enforceSize(parcel, item, 8)
                            version = parcel.readLong()
                        }
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // The constructor order (sdkVersion, name, version) differs from the field ids 1,
                // 2, 3. Keep both orders in mind when adding fields.
                return FeatureInfo(sdkVersion, name, version)
            }
            4 -> {
                val end = MeasureMath.readHeader(parcel)
                var scope: String? = null
                var versionCode = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = MeasureMath.readInt(parcel, item)
                        2 -> scope = MeasureMath.readString(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return Scope(versionCode, scope)
            }
            5 -> {
                val end = MeasureMath.readHeader(parcel)
                var versionCode = 0
                var statusMessage: String? = null
                var resolution: PendingIntent? = null
                var statusField: StatusInfo? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = MeasureMath.readInt(parcel, item)
                        2 -> statusMessage = MeasureMath.readString(parcel, item)
                        3 -> resolution = MeasureMath.readParcelable(parcel, item, PendingIntent.CREATOR) as PendingIntent?
                        4 -> statusField = MeasureMath.readParcelable(parcel, item, StatusInfo.CREATOR) as StatusInfo?
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // Field 4 nests a whole StatusInfo object, read by its own creator, inside this
                // Status.
                return Status(versionCode, statusMessage, resolution, statusField)
            }
            6 -> {
                val end = MeasureMath.readHeader(parcel)
                var statusCode = 0
                var cards: ArrayList<FeedState>? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> statusCode = MeasureMath.readInt(parcel, item)
                        2 -> {
                            val cardCreator = FeedState.CREATOR
                            val len = MeasureMath.readSize(parcel, item)
                            val listEnd = parcel.dataPosition()
                            if (len != 0) {
                                cards = parcel.createTypedArrayList(cardCreator)
                                parcel.setDataPosition(listEnd + len)
                            } else {
                                cards = null
                            }
                        }
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return FeedPage(statusCode, cards)
            }
            7 -> {
                val end = MeasureMath.readHeader(parcel)
                var cardId = 0
                var cardTypeCode = 0
                var statusCode = 0
                var startedMs = 0L
                var resumedMs = 0L
                var headline: String? = null
                var position: String? = null
                var likeCount = 0
                // Stays -1 when field 9 is absent. Every other field defaults to 0 or null.
                var versionCode = -1
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> cardId = MeasureMath.readInt(parcel, item)
                        2 -> cardTypeCode = MeasureMath.readInt(parcel, item)
                        3 -> statusCode = MeasureMath.readInt(parcel, item)
                        4 -> {
                            MeasureMath.enforceSize(parcel, item, 8)
                            startedMs = parcel.readLong()
                        }
                        5 -> {
                            MeasureMath.enforceSize(parcel, item, 8)
                            resumedMs = parcel.readLong()
                        }
                        6 -> headline = MeasureMath.readString(parcel, item)
                        7 -> position = MeasureMath.readString(parcel, item)
                        8 -> likeCount = MeasureMath.readInt(parcel, item)
                        9 -> versionCode = MeasureMath.readInt(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return FeedState(cardId, cardTypeCode, statusCode, startedMs, resumedMs, headline, position, likeCount, versionCode)
            }
            8 -> {
                val end = MeasureMath.readHeader(parcel)
                var versionCode = 0
                var account: Account? = null
                var containerKey = 0
                var googleAccount: GoogleSignInAccount? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = MeasureMath.readInt(parcel, item)
                        // Field 2 is the platform Account. Field 4 is a separately parceled
                        // GoogleSignInAccount, read by its own creator.
                        2 -> account = MeasureMath.readParcelable(parcel, item, Account.CREATOR) as Account?
                        3 -> containerKey = MeasureMath.readInt(parcel, item)
                        4 -> googleAccount = MeasureMath.readParcelable(parcel, item, GoogleSignInAccount.CREATOR) as GoogleSignInAccount?
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return AccountRequest(versionCode, account, containerKey, googleAccount)
            }
            9 -> {
                val end = MeasureMath.readHeader(parcel)
                var containerKey = 0
                var token: IBinder? = null
                var scopes: StatusInfo? = null
                var compatEnabled = false
                var requested = false
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> containerKey = MeasureMath.readInt(parcel, item)
                        // The token is kept only when the block is non-empty; an absent or empty
                        // field 2 leaves it null.
                        2 -> {
                            val len = MeasureMath.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                // A non-empty block holds one strong binder. The cursor is then
                                // moved to the block end, as for the list fields.
                                token = parcel.readStrongBinder()
                                parcel.setDataPosition(start + len)
                            } else {
                                token = null
                            }
                        }
                        // Field 3 is read with the StatusInfo creator into a variable named
                        // scopes.
                        3 -> scopes = MeasureMath.readParcelable(parcel, item, StatusInfo.CREATOR) as StatusInfo?
                        4 -> compatEnabled = MeasureMath.readBoolean(parcel, item)
                        5 -> requested = MeasureMath.readBoolean(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return ConnectionRequest(containerKey, token, scopes, compatEnabled, requested)
            }
            10 -> {
                val end = MeasureMath.readHeader(parcel)
                var requestServerAuthCode = false
                var allowGrantedScopes = false
                var sessionId = 0
                var retryLimit = 0
                var flags = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        // Field 1 is sessionId, and it is the first constructor argument, ahead of
                        // the two booleans in fields 2 and 3.
                        1 -> sessionId = MeasureMath.readInt(parcel, item)
                        2 -> requestServerAuthCode = MeasureMath.readBoolean(parcel, item)
                        3 -> allowGrantedScopes = MeasureMath.readBoolean(parcel, item)
                        4 -> retryLimit = MeasureMath.readInt(parcel, item)
                        5 -> flags = MeasureMath.readInt(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return SignInOptions(sessionId, requestServerAuthCode, allowGrantedScopes, retryLimit, flags)
            }
            11 -> {
                val end = MeasureMath.readHeader(parcel)
                var results: Bundle? = null
                var inner: AuthRequest? = null
                var labelCode = 0
                var features: Array<FeatureInfo>? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> results = MeasureMath.readBundle(parcel, item)
                        2 -> features = MeasureMath.readTypedArray(parcel, item, FeatureInfo.CREATOR) as Array<FeatureInfo>?
                        3 -> labelCode = MeasureMath.readInt(parcel, item)
                        4 -> inner = MeasureMath.readParcelable(parcel, item, AuthRequest.CREATOR) as AuthRequest?
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // BridgeLambda is built empty and filled by property. Field 3 lands in
                // dispatchType and field 4 in resultPayload.
                val wrapper = BridgeLambda()
                wrapper.container = results
                wrapper.features = features
                wrapper.dispatchType = labelCode
                wrapper.resultPayload = inner
                return wrapper
            }
            12 -> {
                val end = MeasureMath.readHeader(parcel)
                var options: SignInOptions? = null
                var codes: IntArray? = null
                var extraCodes: IntArray? = null
                var recoverySent = false
                var unusable = false
                var containerKey = 0
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> options = MeasureMath.readParcelable(parcel, item, SignInOptions.CREATOR) as SignInOptions?
                        2 -> recoverySent = MeasureMath.readBoolean(parcel, item)
                        3 -> unusable = MeasureMath.readBoolean(parcel, item)
                        // A zero-length block gives null. Otherwise the int array is read and the
                        // cursor is moved to the block end.
                        4 -> {
                            val len = MeasureMath.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                codes = parcel.createIntArray()
                                parcel.setDataPosition(start + len)
                            } else {
                                codes = null
                            }
                        }
                        5 -> containerKey = MeasureMath.readInt(parcel, item)
                        // Same layout as field 4 but stored in extraCodes. The two arrays are
                        // distinct fields, not one split list.
                        6 -> {
                            val len = MeasureMath.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                extraCodes = parcel.createIntArray()
                                parcel.setDataPosition(start + len)
                            } else {
                                extraCodes = null
                            }
                        }
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // The constructor order (options, recoverySent, unusable, codes, containerKey,
                // extraCodes) follows field ids 1 to 6 except for the last two.
                return AuthRequest(options, recoverySent, unusable, codes, containerKey, extraCodes)
            }
            13 -> {
                val end = MeasureMath.readHeader(parcel)
                var versionCode = 0
                var sessionType = 0
                var contextVersion = 0
                var accountName: String? = null
                var binder: IBinder? = null
                // The shared defaults stay in place unless fields 6, 10 or 11 are present. Field 9
                // has no case here and falls to skipUnknownField.
                var scopes: Array<Scope>? = ServiceRequest.defaultScopes
                // Starts as an empty Bundle, so an object without field 7 gives ServiceRequest a
                // non-null Bundle. A field 7 that is present replaces it with whatever readBundle
                // returns.
                var extraArgs: Bundle? = Bundle()
                var account: Account? = null
                var requestedFeatures: Array<FeatureInfo>? = ServiceRequest.defaultFeatures
                // clientFeatures takes the default array here, before the loop, and never from
                // requestedFeatures afterwards. If field 10 arrives but field 11 does not,
                // clientFeatures keeps the default array rather than the array read for field 10.
                var clientFeatures = requestedFeatures
                var useAccountPicker = false
                var maxResults = 0
                var verbose = false
                var attributionTag: String? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = MeasureMath.readInt(parcel, item)
                        2 -> sessionType = MeasureMath.readInt(parcel, item)
                        3 -> contextVersion = MeasureMath.readInt(parcel, item)
                        4 -> accountName = MeasureMath.readString(parcel, item)
                        5 -> {
                            val len = MeasureMath.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                binder = parcel.readStrongBinder()
                                parcel.setDataPosition(start + len)
                            } else {
                                binder = null
                            }
                        }
                        6 -> scopes = MeasureMath.readTypedArray(parcel, item, Scope.CREATOR) as Array<Scope>?
                        7 -> extraArgs = MeasureMath.readBundle(parcel, item)
                        8 -> account = MeasureMath.readParcelable(parcel, item, Account.CREATOR) as Account?
                        10 -> requestedFeatures = MeasureMath.readTypedArray(parcel, item, FeatureInfo.CREATOR) as Array<FeatureInfo>?
                        11 -> clientFeatures = MeasureMath.readTypedArray(parcel, item, FeatureInfo.CREATOR) as Array<FeatureInfo>?
                        12 -> useAccountPicker = MeasureMath.readBoolean(parcel, item)
                        13 -> maxResults = MeasureMath.readInt(parcel, item)
                        14 -> verbose = MeasureMath.readBoolean(parcel, item)
                        15 -> attributionTag = MeasureMath.readString(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                // Arguments follow field ids 1 to 15 with no slot for id 9.
                return ServiceRequest(versionCode, sessionType, contextVersion, accountName, binder, scopes, extraArgs, account, requestedFeatures, clientFeatures, useAccountPicker, maxResults, verbose, attributionTag)
            }
            14 -> {
                val resultCode = parcel.readInt()
                // No header or field ids here. The layout is a result-code int, then a presence
                // int where 0 means a null Intent, then the Intent only when the presence int is
                // non-zero. The read order must match the writer exactly.
                val data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                return ActivityResultInfo(data, resultCode)
            }
            15 -> {
                // Plain sequential reads in writer order: IntentSender, Intent, then two ints. The
                // IntentSender must be non-null, since !! throws when it is null; the Intent may
                // be null.
                return IntentSenderRequest(
                    parcel.readParcelable<IntentSender>(IntentSender::class.java.classLoader)!!,
                    parcel.readParcelable(Intent::class.java.classLoader),
                    parcel.readInt(),
                    parcel.readInt(),
                )
            }
            16 -> {
                val end = MeasureMath.readHeader(parcel)
                var versionCode = 0
                var flags = 0
                var intent: Intent? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> versionCode = MeasureMath.readInt(parcel, item)
                        2 -> flags = MeasureMath.readInt(parcel, item)
                        3 -> intent = MeasureMath.readParcelable(parcel, item, Intent.CREATOR) as Intent?
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return IntentRequest(versionCode, flags, intent)
            }
            17 -> {
                val end = MeasureMath.readHeader(parcel)
                var label: String? = null
                var data: ArrayList<String>? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        // Field 1 is the string list and field 2 the label. The constructor takes
                        // them in that order.
                        1 -> {
                            val len = MeasureMath.readSize(parcel, item)
                            val start = parcel.dataPosition()
                            if (len != 0) {
                                data = parcel.createStringArrayList()
                                parcel.setDataPosition(start + len)
                            } else {
                                data = null
                            }
                        }
                        2 -> label = MeasureMath.readString(parcel, item)
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return StringListInfo(data, label)
            }
            18 -> {
                val end = MeasureMath.readHeader(parcel)
                var payloadCode = 0
                var contentCodeTrace: StatusInfo? = null
                var caller: ConnectionRequest? = null
                while (parcel.dataPosition() < end) {
                    val item = parcel.readInt()
                    when (item and 0xFFFF) {
                        1 -> payloadCode = MeasureMath.readInt(parcel, item)
                        // Field 2 is read as a nested StatusInfo and field 3 as a nested
                        // ConnectionRequest, each with its own creator.
                        2 -> contentCodeTrace = MeasureMath.readParcelable(parcel, item, StatusInfo.CREATOR) as StatusInfo?
                        3 -> caller = MeasureMath.readParcelable(parcel, item, ConnectionRequest.CREATOR) as ConnectionRequest?
                        else -> MeasureMath.skipUnknownField(parcel, item)
                    }
                }
                MeasureMath.validateEnd(parcel, end)
                return ResultPayload(payloadCode, contentCodeTrace, caller)
            }
            else -> return ParcelImpl(parcel)
        }
    }

    override fun newArray(size: Int): Array<Any?> {
        // The runtime element type matches the kind, so a caller that casts the result to an array
        // of that type gets no ClassCastException. The cast to Array<Any?> is unchecked and only
        // satisfies the interface.
        when (kind) {
            0 -> return arrayOfNulls<FakeParcelable?>(size) as Array<Any?>
            1 -> return arrayOfNulls<GoogleSignInAccount?>(size) as Array<Any?>
            2 -> return arrayOfNulls<StatusInfo?>(size) as Array<Any?>
            3 -> return arrayOfNulls<FeatureInfo?>(size) as Array<Any?>
            4 -> return arrayOfNulls<Scope?>(size) as Array<Any?>
            5 -> return arrayOfNulls<Status?>(size) as Array<Any?>
            6 -> return arrayOfNulls<FeedPage?>(size) as Array<Any?>
            7 -> return arrayOfNulls<FeedState?>(size) as Array<Any?>
            8 -> return arrayOfNulls<AccountRequest?>(size) as Array<Any?>
            9 -> return arrayOfNulls<ConnectionRequest?>(size) as Array<Any?>
            10 -> return arrayOfNulls<SignInOptions?>(size) as Array<Any?>
            11 -> return arrayOfNulls<BridgeLambda?>(size) as Array<Any?>
            12 -> return arrayOfNulls<AuthRequest?>(size) as Array<Any?>
            13 -> return arrayOfNulls<ServiceRequest?>(size) as Array<Any?>
            14 -> return arrayOfNulls<ActivityResultInfo?>(size) as Array<Any?>
            15 -> return arrayOfNulls<IntentSenderRequest?>(size) as Array<Any?>
            16 -> return arrayOfNulls<IntentRequest?>(size) as Array<Any?>
            17 -> return arrayOfNulls<StringListInfo?>(size) as Array<Any?>
            18 -> return arrayOfNulls<ResultPayload?>(size) as Array<Any?>
            else -> return arrayOfNulls<androidx.versionedparcelable.ParcelImpl?>(size) as Array<Any?>
        }
    }

    companion object {
        /** Writes [value] as a safe-parcel object with the field ids read back by kind 13. */
        @JvmStatic
        fun writeServiceRequest(value: ServiceRequest, parcel: Parcel, flags: Int) {
            // Fields are written with the same ids that kind 13 reads back, so any id change must
            // be made in both places. The value returned here must go to finishHeader after the
            // last field.
            val block = ComposeHelpers.beginHeader(parcel, 0x4F45)
            val versionCode = value.versionCode
            ComposeHelpers.writeHeader(parcel, 1, 4)
            parcel.writeInt(versionCode)
            ComposeHelpers.writeHeader(parcel, 2, 4)
            parcel.writeInt(value.sessionType)
            ComposeHelpers.writeHeader(parcel, 3, 4)
            parcel.writeInt(value.contextVersion)
            ComposeHelpers.writeString(parcel, 4, value.accountName)
            // Field 5 is written only for a non-null binder. The reader then keeps its null
            // default, the same result as reading a zero-length field 5.
            value.binder?.let { inner ->
                val item = ComposeHelpers.beginHeader(parcel, 5)
                parcel.writeStrongBinder(inner)
                ComposeHelpers.finishHeader(parcel, item)
            }
            ComposeHelpers.writeTypedArray(parcel, 6, value.scopes, flags)
            ComposeHelpers.writeBundle(parcel, 7, value.extraArgs)
            ComposeHelpers.writeParcelable(parcel, 8, value.account, flags)
            ComposeHelpers.writeTypedArray(parcel, 10, value.requestedFeatures, flags)
            ComposeHelpers.writeTypedArray(parcel, 11, value.clientFeatures, flags)
            // Booleans go out as a 4-byte int, 1 or 0, under an explicit size of 4, matching the
            // readBoolean calls in kind 13.
            val useAccountPicker = if (value.useAccountPicker) 1 else 0
            ComposeHelpers.writeHeader(parcel, 12, 4)
            parcel.writeInt(useAccountPicker)
            ComposeHelpers.writeHeader(parcel, 13, 4)
            parcel.writeInt(value.maxResults)
            val verbose = if (value.verbose) 1 else 0
            ComposeHelpers.writeHeader(parcel, 14, 4)
            parcel.writeInt(verbose)
            ComposeHelpers.writeString(parcel, 15, value.attributionTag)
            // Must come after every field so the block opened by beginHeader covers all of them.
            ComposeHelpers.finishHeader(parcel, block)
        }
    }
}
