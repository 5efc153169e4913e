/*
 * Fills the game's Vietnamese text table: the single static method initTexts assigns labels,
 * messages and word lists to static fields, some declared here as private and others inherited
 * from StringTable. Almost every value is a literal. The exceptions are raceNames and
 * planetNpcNames, whose default arrays are replaced when GameMidlet.variant equals 7. The variant
 * is read during the assignments, so it must already hold its final value when initTexts runs. The
 * private fields here start out null and stay null until initTexts is called, so initTexts has to
 * run before any text is read.
 */
package unnamed;

import main.GameMidlet;

/**
 * Extends StringTable so that initTexts can write its inherited static text fields by their simple
 * names. Everything here is static state, so no instance is ever needed.
 */
public final class GameTexts
    extends StringTable
{
    // Texts that no other class reads; the ones read elsewhere are declared in StringTable.
    private static String serverSwitchPrompt, whisTrainingLabel, maxSkillHint, masteryLabel,
            deleteAccountLabel, dailyTopUpMsg, sellSuccessPrompt, useLabel, unlockLabel,
            collectionLabel, notEnoughMsg, maintenanceMsg, topUpLabel, pickUpConfirm, floorLabel,
            luckyNumberLabel, miniGameLabel, noticeLabel, autoReviveLabel, autoFunctionLabel,
            bindDiscipleConfirm, permanentFusionLabel, fusionLabel, incompleteInfoMsg, playOnLabel,
            goHomeLabel, statusLabel, attackLabel, guardLabel, followLabel, discipleLabel,
            serverBusyMsg, lowConfigLabel, highConfigLabel, loadDataLabel, clearDataLabel,
            clearDataWarning, cancelLabel, loadDataPrompt, ellipsisLabel, congratsLabel,
            nextLuckLabel, futureQuestion, speedUpLabel, virtualKeyboardLabel,
            virtualKeyboardLabel2, virtualKeyboardLabel3, securityCodeLabel, securityCodeHint,
            securityCodeLengthMsg, registerHintMsg, registerNewLabel, chooseServerLabel,
            forgotPasswordLabel, passwordLabel, anotherSecurityPrompt, changeAccountLabel,
            enterAccountHint, enterPasswordHint, accountTooShortMsg, phoneFormatMsg, emailFormatMsg,
            registerButtonLabel, serverNotAvailableMsg, serverChoiceLabel, playerMessageSentMsg,
            smsSendFailMsg, sendSuccessMsg, sendFailMsg, passwordLengthMsg, securityPasswordHint,
            enterSecurityPasswordLabel, chooseAccountLabel, accountLabel, characterLabel,
            lineOneLabel, sendOkLabel, sendNoLabel, predictOkLabel, predictNoLabel,
            passwordLengthHint, securityNumberHint, securityEnterHint, changeAccountPrompt,
            noEmailPhoneMsg, noPasswordMsg, accountNameLengthMsg, phoneInvalidMsg, emailInvalidMsg,
            registerMenuLabel, chooseServerMenuLabel, forgotPwdLabel, passwordWordLabel,
            messageTitleLabel, noMessageLabel, disableProtectPrompt, checkAccountRecoverMsg,
            phoneNumberLabel, emailAddressLabel, tkLabel, mkLabel, recoverPasswordMsg,
            gameNameLabel, characterNameLabel, accountWordLabel, serverWordLabel, enterCharNameMsg,
            charNameShortMsg, charNameLongMsg, charRenameMsg, charNameLabel, loginWordLabel,
            dotEnterWordLabel, registerWordLabel, dialToLabel, rewardLabel, waitLabel,
            connectingLabel, noRevengeLabel, loadingLabel, errorOccurredMsg, errorShortMsg,
            changeAreaLabel, chooseAreaLabel, websiteForumLabel, serverWordLabel2, cultivateHint,
            noMoreStrengthMsg, youAreInAreaMsg, classHintMsg, serialLabel, cardCodeLabel,
            cardTypesLabel, topUpCardLabel, enterSerialMsg, enterCodeMsg, billionLabel,
            millionLabel, closeLabel2, useWordLabel, yesLabel, noLabel, exitLabel, okLabel,
            rememberLabel, agreeLabel, cancelWordLabel, chooseWordLabel, enterWordLabel,
            openLinkLabel, createNewLabel, killLabel, captureBeastLabel, goldWordLabel,
            gemWordLabel, redGemWordLabel, pointsHintLabel, startCutLabel, notEnoughKiMsg,
            receivedMsg, learnedMsg, friendWordLabel, enemyWordLabel, noFriendLabel, chatWorldLabel,
            changeTimeLabel, configLabel, hdHighLabel, hdLowLabel, serverNoticeLabel,
            specialAuraLabel, strongAuraLabel, bigScreenLabel, smallScreenLabel, quitScreenMsg,
            treasureLabel, zoneLabel, mapLabel, itemReceiveLabel, receiveLabel, receiveAllLabel,
            goToMapMsg, forEarthNote, forNamekNote, forXaydaNote, powerRequestLabel, yourPowerLabel,
            usedLabel, placeLabel, upgradeLabel, upgradingLabel, assignShortcutLabel, enterSlotLabel,
            putInBagLabel, putInChestLabel, talkLabel, eatLabel, giveLabel, receiveWordLabel,
            twoTimesLabel, canLearnLabel, restartClientMsg, onlineLabel, offlineLabel, friendLabel,
            chatPlayerLabel, chatWithLabel, capsuleGuildLabel, capsulePersonalLabel,
            capsuleClanLabel, giveBeanLabel, receiveBeanLabel, askBeanLabel, timesSuffix,
            receivedWordLabel, powerWordLabel, createdDateLabel, guildLeaderLabel, viceLeaderLabel,
            powerPointsLabel, memberLabel, foundedDateLabel, clanListLabel, noClanLabel,
            enterClanNameLabel, clanNameLabel, clanChatLabel, enterNewClanNameMsg,
            enterClanSloganMsg, joinClanPrompt, chooseClanIconLabel, requestJoinClanLabel,
            viewMembersLabel, promoteViceLabel, promoteLeaderLabel, demoteLabel, kickMemberLabel,
            missingClanNameMsg, missingClanSloganMsg, clanNotFoundMsg, searchingClanLabel,
            tradeLabel, notLockedTradeSuffix, notLockedTradeLabel, lockedTradeSuffix,
            lockedTradeLabel, lockTradeLabel, waitPartnerLockLabel, pressDoneHint, doneLabel,
            partnerLabel, youLabel, lockLabel, tradeMoneyLabel, takeOutLabel, removeLabel,
            useForDiscipleLabel, sellLabel, enterTradeMoneyMsg, enterMoneyLabel, invalidMoneyMsg,
            notEnoughMoneyMsg, enterTradeQuantityMsg, enterQuantityLabel, invalidQuantityMsg,
            itemAlreadyAddedMsg, unlockBeforeTradeMsg, baseWord, needWord, enoughWord, freeLabel,
            chooseItemLabel, anyLabel, helloMsg, whatToBuyMsg, whatToLearnMsg, confirmTradeMsg,
            learnWithLabel, buyWithLabel, exhaustedMsg, useToCombineLabel, useToTradeLabel,
            notEnoughGemsForWorldChatMsg, worldChatCostLabel, tradeRequestSuffix,
            justUpgradedPrefix, toLevelInfix, potentialWhisSuffix, potentialPointsLabel,
            achievementPointsLabel, increaseWord, increaseLabel, youOnlyHavePrefix,
            notEnoughPotentialInfix, useConfirmPrefix, potentialToIncreaseInfix, hpQuestionSuffix,
            kiQuestionSuffix, damageQuestionSuffix, criticalQuestionSuffix, whenHavePrefix,
            freeUpgradeInfix, buyManualSuffix, hpLabel, kiLabel, damageLabel, armorLabel,
            staminaLabel, criticalLabel, skillLevelLabel, kiCostLabel, cooldownLabel,
            maxLevelReachedMsg, nextLevelNeedsPrefix, potentialWord, notLearnedLabel,
            learnNeedsPrefix, learnLabel, addBaseHpSuffix, addBaseMpSuffix, addBaseDamageSuffix,
            questLocationLabel, noQuestLabel, questRewardPrefix, achievementQuestLabel,
            equipmentLabel, whatToDoMsg, chooseDestinationLabel, selectLabel, selectLabel2,
            hideWorldChatLabel, showWorldChatLabel, newPlayLabel, playAccountLabel,
            notRegisteredLabel;
    /**
     * One-dimensional word lists, read by position. Many hold exactly two entries that split one
     * label into two words. Others, such as beanTips and hintTextParts, hold longer lists whose
     * length and order the readers depend on.
     */
    private static String[] messageWords, peopleHairLabels, menuLabels, keyLabels, numKeyLabels,
            hintTextParts, reviveOptions, beanTips, chestWords, bagWords, combineWords, itemWords,
            itemForWords, itemReceiveWords, zoneWords, memberWords, clanChatWords, leaveClanWords,
            createClanWords, findClanWords, sloganWords, iconWords, requestBeanWords,
            soloClanHintLines;
    /**
     * Two-dimensional tables. questWords, questWords2, statWords and statWords2 are rows of
     * two-word pairs. planetNpcNames is three rows of three names. The paired tables have
     * different row counts, so an index that is valid in one may fall outside the other.
     */
    private static String[][] questWords, questWords2, statWords, statWords2, planetNpcNames;

    /**
     * Assigns the texts in one straight pass, with no branching except the two variant checks and
     * no reads of earlier values. There is no guard against a second call: it builds a new array
     * for each array field and replaces the reference, and any references captured before the call
     * keep pointing at the old arrays. Order matters only where a default is assigned and then
     * conditionally overwritten.
     */
    public static void initTexts()
    {
        serverSwitchPrompt = "B\u1ea1n c\u00f3 mu\u1ed1n \u0111\u1ed5i m\u00e1y ch\u1ee7 kh\u00e1c kh\u00f4ng?";
        whisTrainingLabel = "T\u1edbi Whis (H\u00e0nh tinh Bill) \u0111\u1ec3 h\u1ecdc tuy\u1ec7t k\u1ef9";
        maxSkillHint = "Khi \u0111\u1ea1t t\u1ed1i \u0111a th\u00e0nh th\u1ea1o, h\u00e3y \u0111\u1ebfn Whis (H\u00e0nh tinh Bill) \u0111\u1ec3 n\u00e2ng c\u1ea5p tuy\u1ec7t k\u1ef9";
        masteryLabel = "Th\u00e0nh th\u1ea1o";
        deleteAccountLabel = "X\u00f3a t\u00e0i kho\u1ea3n";
        dailyTopUpMsg = "H\u00f4m nay b\u1ea1n \u0111\u00e3 n\u1ea1p nhi\u1ec1u ng\u1ecdc. Ng\u00e0y mai h\u00e3y n\u1ea1p ti\u1ebfp nh\u00e9!";
        sellSuccessPrompt = "Khi b\u00e1n th\u00e0nh c\u00f4ng s\u1ebd nh\u1eadn l\u1ea1i H\u1ed3ng Ng\u1ecdc kh\u00f4ng ph\u1ea3i Ng\u1ecdc, b\u1ea1n c\u00f3 mu\u1ed1n ti\u1ebfp t\u1ee5c k\u00ed g\u1eedi?";
        useLabel = "S\u1eed d\u1ee5ng";
        unlockLabel = "M\u1edf kh\u00f3a";
        collectionLabel = "S\u1ed5 s\u01b0u t\u1ea7m";
        notEnoughMsg = "B\u1ea1n kh\u00f4ng \u0111\u1ee7";
        maintenanceMsg = "Ch\u1ee9c n\u0103ng t\u1ea1m d\u1eebng \u0111\u1ec3 b\u1ea3o tr\u00ec";
        topUpLabel = "N\u1ea1p Ng\u1ecdc";
        pickUpConfirm = "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n nh\u1eb7t v\u1eadt ph\u1ea9m n\u00e0y kh\u00f4ng ?";
        floorLabel = "t\u1ea7ng";
        luckyNumberLabel = "Con s\u1ed1 may m\u1eafn";
        miniGameLabel = "Mini game";
        noticeLabel = "Th\u00f4ng b\u00e1o";
        autoReviveLabel = "T\u1ef1 \u0111\u1ed9ng h\u1ed3i sinh";
        autoFunctionLabel = "Ch\u1ee9c n\u0103ng auto";
        bindDiscipleConfirm = "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n k\u1ebft h\u1ee3p v\u0129nh vi\u1ec5n v\u1edbi \u0111\u1ec7 t\u1eed c\u1ee7a m\u00ecnh kh\u00f4ng? B\u1ea1n s\u1ebd m\u1ea5t \u0111\u1ec7 t\u1eed v\u00e0 to\u00e0n b\u1ed9 trang b\u1ecb \u0111\u1ec7 t\u1eed \u0111ang m\u1eb7c, to\u00e0n b\u1ed9 s\u1ee9c m\u1ea1nh c\u1ee7a \u0111\u1ec7 t\u1eed s\u1ebd chuy\u1ec3n th\u00e0nh ti\u1ec1m n\u0103ng c\u1ee7a b\u1ea1n";
        permanentFusionLabel = "H\u1ee3p th\u1ec3 v\u0129nh vi\u1ec5n";
        fusionLabel = "H\u1ee3p th\u1ec3";
        incompleteInfoMsg = "Vui l\u00f2ng nh\u1eadp \u0111\u1ee7 th\u00f4ng tin";
        playOnLabel = "Ch\u01a1i ti\u1ebfp";
        goHomeLabel = "V\u1ec1 nh\u00e0";
        statusLabel = "Tr\u1ea1ng th\u00e1i";
        attackLabel = "T\u1ea5n c\u00f4ng";
        guardLabel = "B\u1ea3o v\u1ec7";
        followLabel = "\u0110i theo";
        discipleLabel = "\u0110\u1ec7 t\u1eed";
        serverBusyMsg = "M\u00e1y ch\u1ee7 t\u1eaft ho\u1eb7c m\u1ea5t s\u00f3ng";
        lowConfigLabel = "C\u1ea5u h\u00ecnh th\u1ea5p";
        highConfigLabel = "C\u1ea5u h\u00ecnh cao";
        loadDataLabel = "T\u1ea3i d\u1eef li\u1ec7u";
        clearDataLabel = "X\u00f3a d\u1eef li\u1ec7u";
        clearDataWarning = "B\u1ea1n c\u1ea7n x\u00f3a trong tr\u01b0\u1eddng h\u1ee3p c\u00f3 l\u1ed7i t\u1ea3i d\u1eef li\u1ec7u. Khi x\u00f3a xong, b\u1ea1n ph\u1ea3i t\u1ea3i l\u1ea1i to\u00e0n b\u1ed9 \u0111\u1ec3 c\u00f3 th\u1ec3 ch\u01a1i.";
        cancelLabel = "H\u1ee7y";
        loadDataPrompt = "Vui l\u00f2ng t\u1ea3i d\u1eef li\u1ec7u \u0111\u1ec3 ch\u01a1i";
        ellipsisLabel = "\u00dam ba la x\u00ec b\u00f9a...";
        congratsLabel = "Ch\u00fac m\u1eebng con nh\u00e9";
        nextLuckLabel = "Ch\u00fac con may m\u1eafn l\u1ea7n sau";
        futureQuestion = "B\u1ea1n c\u00f3 \u0111\u1ebfn t\u01b0\u01a1ng lai ngay b\u00e2y gi\u1edd v\u1edbi gi\u00e1 1 ng\u1ecdc kh\u00f4ng ?";
        speedUpLabel = "T\u0103ng t\u1ed1c";
        // Three fields receive identical text. They are separate assignments, so rewording one
        // leaves the other two unchanged, and each must be edited on its own if all three should
        // change.
        virtualKeyboardLabel = "B\u00e0n ph\u00edm \u1ea3o";
        virtualKeyboardLabel2 = "B\u00e0n ph\u00edm \u1ea3o";
        virtualKeyboardLabel3 = "B\u00e0n ph\u00edm \u1ea3o";
        securityCodeLabel = "M\u00e3 b\u1ea3o v\u1ec7";
        securityCodeHint = "Nh\u1eadp m\u00e3 b\u1ea3o v\u1ec7";
        // The required length appears only as a digit inside the text. If the real validation rule
        // changes, this message has to be edited by hand to stay in step.
        securityCodeLengthMsg = "M\u00e3 b\u1ea3o v\u1ec7 ph\u1ea3i c\u00f3 \u0111\u1ed9 d\u00e0i l\u00e0 6 s\u1ed1.";
        registerHintMsg = "Vui l\u00f2ng nh\u1eadp s\u1ed1 \u0111i\u1ec7n tho\u1ea1i ho\u1eb7c \u0111\u1ecba ch\u1ec9 email,sau \u0111\u00f3 nh\u1eadp m\u1eadt kh\u1ea9u \u0111\u1ec3 t\u1ea1o t\u00e0i kho\u1ea3n m\u1edbi";
        registerNewLabel = "B\u1ea1n s\u1ebd m\u1ea5t t\u00e0i kho\u1ea3n \u0111ang ch\u01a1i v\u00e0 kh\u00f4ng th\u1ec3 kh\u00f4i ph\u1ee5c \u0111\u01b0\u1ee3c n\u1ebfu \u0111\u1ed5i t\u00e0i kho\u1ea3n kh\u00e1c, b\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng ?";
        chooseServerLabel = "\u0110\u0103ng k\u00ed \u0111\u1ec3 b\u1ea3o v\u1ec7 t\u00e0i kho\u1ea3n";
        forgotPasswordLabel = "B\u1ea1n ph\u1ea3i ho\u00e0n th\u00e0nh nhi\u1ec7m v\u1ee5 t\u00ecm ng\u1ecdc 6 sao m\u1edbi c\u00f3 th\u1ec3 n\u1ea1p ti\u1ec1n";
        passwordLabel = "Di\u1ec5n \u0111\u00e0n v\u00e0 N\u1ea1p Ng\u1ecdc";
        anotherSecurityPrompt = "Ch\u01b0a c\u00f3 v\u1eadt ph\u1ea9m rao b\u00e1n";
        changeAccountLabel = "K\u00e9o l\u00ean \u0111\u1ec3 c\u1eadp nh\u1eadt th\u00eam";
        enterAccountHint = "K\u00e9o xu\u1ed1ng \u0111\u1ec3 c\u1eadp nh\u1eadt th\u00eam";
        enterPasswordHint = "Trang";
        accountTooShortMsg = "Up Top";
        // phoneFormatMsg and emailFormatMsg embed a newline between words. registerButtonLabel and
        // serverNotAvailableMsg just below hold the same words on one line, giving a two-line and
        // a one-line form of each text that must be kept in step when reworded.
        phoneFormatMsg = "B\u00e1n b\u1eb1ng\nv\u00e0ng";
        emailFormatMsg = "B\u00e1n b\u1eb1ng\nng\u1ecdc";
        registerButtonLabel = "B\u00e1n b\u1eb1ng v\u00e0ng";
        serverNotAvailableMsg = "B\u00e1n b\u1eb1ng ng\u1ecdc";
        serverChoiceLabel = "H\u1ee7y\nk\u00ed g\u1eedi";
        playerMessageSentMsg = "Nh\u1eadn ti\u1ec1n";
        smsSendFailMsg = "\u0110\u00e3 b\u00e1n";
        sendSuccessMsg = "\u0110ang b\u00e1n";
        sendFailMsg = "K\u00ed g\u1eedi";
        // passwordLengthMsg and securityPasswordHint get the same literal, just as the three
        // keyboard labels above do. Changing one does not change the other.
        passwordLengthMsg = "\u00c2m thanh";
        securityPasswordHint = "\u00c2m thanh";
        enterSecurityPasswordLabel = "H\u1ea1ng";
        chooseAccountLabel = "N\u0103ng \u0111\u1ed9ng";
        accountLabel = "\u0110ang \u0111\u0103ng k\u00fd";
        characterLabel = "\u0110\u00e3 g\u1eedi tin nh\u1eafn, xin ch\u1edd tin nh\u1eafn x\u00e1c nh\u1eadn.";
        lineOneLabel = "Kh\u00f4ng th\u1ec3 g\u1edfi tin nh\u1eafn. Xin ki\u1ec3m tra ti\u1ec1n v\u00e0 th\u1eed kh\u1edfi \u0111\u1ed9ng l\u1ea1i game.";
        sendOkLabel = "G\u1eedi tin nh\u1eafn th\u00e0nh c\u00f4ng";
        sendNoLabel = "Kh\u00f4ng th\u1ec3 g\u1eedi tin nh\u1eafn";
        predictOkLabel = "Ch\u00fac m\u1eebng b\u1ea1n \u0111\u00e3 g\u1edfi tin nh\u1eafn d\u1ef1 \u0111o\u00e1n th\u00e0nh c\u00f4ng.";
        predictNoLabel = "Tin nh\u1eafn g\u1eedi kh\u00f4ng th\u00e0nh c\u00f4ng.";
        // Like securityCodeLengthMsg, this hard-codes a length of 6 in the wording.
        // accountNameLengthMsg and charNameLongMsg below do the same with their own numbers, so
        // each needs a manual edit if a limit changes.
        passwordLengthHint = "M\u1eadt kh\u1ea9u ph\u1ea3i c\u00f3 \u0111\u1ed9 d\u00e0i l\u00e0 6 k\u00fd t\u1ef1.";
        securityNumberHint = "M\u1eadt kh\u1ea9u b\u1ea3o v\u1ec7 ch\u1ec9 cho nh\u1eadp s\u1ed1.";
        securityEnterHint = "Nh\u1eadp m\u1eadt kh\u1ea9u b\u1ea3o v\u1ec7";
        changeAccountPrompt = "\u0110\u1ed5i t\u00e0i kho\u1ea3n";
        noEmailPhoneMsg = "B\u1ea1n ch\u01b0a nh\u1eadp email ho\u1eb7c s\u1ed1 di \u0111\u1ed9ng.";
        noPasswordMsg = "B\u1ea1n ch\u01b0a nh\u1eadp m\u1eadt kh\u1ea9u";
        accountNameLengthMsg = "T\u00ean t\u00e0i kho\u1ea3n ph\u1ea3i nhi\u1ec1u h\u01a1n 5 k\u00fd t\u1ef1";
        phoneInvalidMsg = "S\u1ed1 di \u0111\u1ed9ng kh\u00f4ng h\u1ee3p l\u1ec7. Xin nh\u1eadp theo m\u1eabu 0912345678 ho\u1eb7c 84918765432";
        emailInvalidMsg = "Email kh\u00f4ng h\u1ee3p l\u1ec7. Xin nh\u1eadp theo m\u1eabu tencuaban@yahoo.com ho\u1eb7c tencuaban@gmail.com";
        registerMenuLabel = "\u0110\u0103ng k\u00fd\nt\u00e0i kho\u1ea3n\nm\u1edbi";
        chooseServerMenuLabel = "Ch\u1ecdn\nm\u00e1y ch\u1ee7";
        forgotPwdLabel = "Qu\u00ean M.kh\u1ea7u";
        passwordWordLabel = "M\u1eadt kh\u1ea9u";
        String[] noAccountLines = {
            "Ch\u01b0a c\u00f3 t\u00e0i kho\u1ea3n xin", "ch\u1ecdn menu \u0111\u0103ng k\u00fd."
        };
        messageTitleLabel = "Tin nh\u1eafn";
        // Holds the same two words as messageTitleLabel, split at the space. A change of wording
        // has to be made in both places or the two forms will differ.
        messageWords = (new String[] {
            "Tin", "nh\u1eafn"
        });
        noMessageLabel = "Kh\u00f4ng c\u00f3 tin nh\u1eafn";
        disableProtectPrompt = "B\u1ea1n c\u00f3 mu\u1ed1n hu\u1ef7 ch\u1ee9c n\u0103ng b\u1ea3o v\u1ec7 t\u00e0i kho\u1ea3n kh\u00f4ng ?";
        checkAccountRecoverMsg = "Ki\u1ec3m tra ch\u00ednh x\u00e1c \u0111\u1ec3 l\u1ea5y l\u1ea1i \u0111\u01b0\u1ee3c t\u00e0i kho\u1ea3n n\u1ebfu sau n\u00e0y qu\u00ean m\u1eadt kh\u1ea9u\n";
        phoneNumberLabel = "S\u1ed1 di \u0111\u1ed9ng";
        emailAddressLabel = "\u0110\u1ecba ch\u1ec9 mail";
        tkLabel = "TK";
        mkLabel = "MK";
        recoverPasswordMsg = "\u0110\u1ec3 l\u1ea5y l\u1ea1i m\u1eadt kh\u1ea9u, xin vui l\u00f2ng v\u00e0o website http://portal.example/matkhau";
        gameNameLabel = "Ng\u1ecdc r\u1ed3ng";
        characterNameLabel = "Nh\u00e2n v\u1eadt";
        accountWordLabel = "T\u00e0i kho\u1ea3n";
        serverWordLabel = "M\u00e1y ch\u1ee7";
        enterCharNameMsg = "B\u1ea1n ch\u01b0a nh\u1eadp t\u00ean nh\u00e2n v\u1eadt";
        charNameShortMsg = "T\u00ean nh\u00e2n v\u1eadt qu\u00e1 ng\u1eafn";
        charNameLongMsg = "T\u00ean nh\u00e2n v\u1eadt kh\u00f4ng \u0111\u01b0\u1ee3c qu\u00e1 15 k\u00ed t\u1ef1";
        charRenameMsg = "Nh\u00e2n v\u1eadt c\u1ea7n \u0111\u1ed5i t\u00ean";
        charNameLabel = "T\u00ean nh\u00e2n v\u1eadt";
        loginWordLabel = "\u0110\u0103ng nh\u1eadp";
        dotEnterWordLabel = "\u0110.Nh\u1eadp";
        registerWordLabel = "\u0110\u0103ng k\u00fd";
        // The value has a space before its newline, so when split at the newline the first line
        // keeps a trailing space.
        dialToLabel = "D\u1ecbch \nchuy\u1ec3n t\u1edbi";
        rewardLabel = "Tr\u1ea3 th\u00f9";
        waitLabel = "Xin ch\u1edd";
        connectingLabel = "\u0110ang k\u1ebft n\u1ed1i";
        noRevengeLabel = "Kh\u00f4ng c\u00f3 k\u1ebb th\u00f9";
        // Ends with a space, so anything concatenated directly after it starts after a gap.
        // Trimming the literal would join the next text onto the last word.
        loadingLabel = "\u0110ang t\u1ea3i ";
        errorOccurredMsg = "C\u00f3 l\u1ed7i x\u1ea3y ra, xin vui l\u00f2ng kh\u1edfi \u0111\u1ed9ng l\u1ea1i game.";
        errorShortMsg = "C\u00f3 l\u1ed7i x\u1ea3y ra.";
        changeAreaLabel = "\u0110\u1ed5i khu v\u1ef1c";
        chooseAreaLabel = "Ch\u1ecdn khu v\u1ef1c";
        websiteForumLabel = "Website\ndi\u1ec5n \u0111\u00e0n";
        serverWordLabel2 = "M\u00e1y ch\u1ee7";
        String[] infoTabNames = {
            "H\u00e0nh trang", "K\u1ef9 n\u0103ng", "Ti\u1ec1m n\u0103ng", "Th\u00f4ng tin", "Trang b\u1ecb"
        };
        // Three entries. Entries 1 and 2 end in a colon and a space, ready for a value to be
        // appended. Entry 0 holds no text, but it still occupies index 0, so the labelled entries
        // sit at 1 and 2.
        peopleHairLabels = (new String[] {
            "", "D\u00e2n t\u1ed9c: ", "T\u00f3c: "
        });
        // This default is built unconditionally and then replaced when the check below passes, so
        // under variant 7 this first array is created and discarded. Both arrays have three
        // entries, so lookups by index keep the same 0 to 2 range either way.
        raceNames = (new String[] {
            "Tr\u00e1i \u0111\u1ea5t", "Nam\u1ebfc", "Xayda"
        });
        // Variant 7 uses its own race and character names
        if(GameMidlet.variant == 7)
            raceNames = (new String[] {
                "R\u1ed3ng \u0111\u1ea5t", "R\u1ed3ng xanh", "R\u1ed3ng \u0111\u1ecf"
            });
        // Ten menu entries at indices 0 to 9. Inserting or removing one shifts every later index,
        // which matters to any code that picks an entry by position.
        menuLabels = (new String[] {
            "Th\u00e1ch \u0111\u1ea5u", "Luy\u1ec7n t\u1eadp", "C\u1eebu s\u00e1t", "K\u1ebft b\u1ea1n", "M\u1eddi v\u00e0o bang", "Ph\u1ee5c h\u1ed3i", "Xem th\u00f4ng tin", "Chat ri\u00eang", "M\u1eddi v\u00e0o t\u1ed9c", "Ch\u1eb7n xin v\u00e0o t\u1ed9c"
        });
        // Four two-word rows at indices 0 to 3, each row splitting one tab name into two words.
        questWords = (new String[][] {
            {
                "Nhi\u1ec7m", "V\u1ee5"
            }, {
                "H\u00e0nh", "Trang"
            }, {
                "K\u1ef9", "N\u0103ng"
            }, {
                "Ch\u1ee9c", "N\u0103ng"
            }
        });
        // Matches questWords except for one extra pair inserted at index 3. That moves the last
        // pair from index 3 in questWords to index 4 here, so the same index does not name the
        // same tab in both tables.
        questWords2 = (new String[][] {
            {
                "Nhi\u1ec7m", "V\u1ee5"
            }, {
                "H\u00e0nh", "Trang"
            }, {
                "K\u1ef9", "N\u0103ng"
            }, {
                "Bang", "H\u1ed9i"
            }, {
                "Ch\u1ee9c", "N\u0103ng"
            }
        });
        // Three two-word rows at indices 0 to 2.
        statWords = (new String[][] {
            {
                "\u0110\u1ec7", "T\u1eed"
            }, {
                "Tr\u1ea1ng", "Th\u00e1i"
            }, {
                "H\u00e0nh", "Trang"
            }
        });
        // Repeats only the first two rows of statWords. Index 2 exists only in statWords, so
        // reading it here would throw ArrayIndexOutOfBoundsException.
        statWords2 = (new String[][] {
            {
                "\u0110\u1ec7", "T\u1eed"
            }, {
                "Tr\u1ea1ng", "Th\u00e1i"
            }
        });
        // Ten entries. Indices 0 to 4 carry text and indices 5 to 9 are empty strings, so the
        // length stays ten although only five slots are labelled. Each labelled entry contains a
        // newline that splits it into two lines.
        keyLabels = (new String[] {
            "V\u00e0o\nph\u00edm Q", "V\u00e0o\nph\u00edm W", "V\u00e0o\nph\u00edm E", "V\u00e0o\nph\u00edm R", "V\u00e0o\nph\u00edm T", "", "", "", "", ""
        });
        // Same shape as keyLabels: ten entries, text in slots 0 to 4 only, and a newline in each
        // labelled entry. The two arrays line up index for index.
        numKeyLabels = (new String[] {
            "V\u00e0o\nph\u00edm 7", "V\u00e0o\nph\u00edm 8", "V\u00e0o\nph\u00edm 9", "V\u00e0o\nph\u00edm 1", "V\u00e0o\nph\u00edm 3", "", "", "", "", ""
        });
        cultivateHint = "Chi\u00eau \u0111\u00e1nh hi\u1ec7n t\u1ea1i c\u1ee7a b\u1ea1n ch\u01b0a n\u00e2ng c\u1ea5p \u0111\u1ed9";
        noMoreStrengthMsg = "\u0110\u00e3 h\u1ebft \u0111\u1eadu th\u1ea7n. C\u1eadu h\u00e3y v\u1ec1 thu ho\u1ea1ch th\u00eam";
        youAreInAreaMsg = "B\u1ea1n \u0111ang \u1edf khu v\u1ef1c n\u00e0y";
        // Entry 0 ends with a space, and entries 1 and 2 start with one. Joined in order with
        // values placed between them, they read as one sentence without extra spacing. Entry 3 is
        // a complete sentence on its own.
        hintTextParts = (new String[] {
            "H\u00e3y \u0111i t\u00ecm ", " \u1edf ", " \u0111\u1ec3 nh\u1eadn nhi\u1ec7m v\u1ee5.", "B\u1ea1n \u0111\u00e3 ho\u00e0n th\u00e0nh h\u1ebft nhi\u1ec7m v\u1ee5 phi\u00ean b\u1ea3n n\u00e0y, vui l\u00f2ng ch\u1edd cho \u0111\u1ebfn khi ra phi\u00ean b\u1ea3n ti\u1ebfp theo."
        });
        // Four entries. The last has two embedded newlines and so spans three lines, while the
        // first three are single lines.
        reviveOptions = (new String[] {
            "Ki\u1ec7t s\u1ee9c", "Ch\u1edd", "V\u1ec1 nh\u00e0", "H\u1ed3i sinh\nngay\n(1 ng\u1ecdc)"
        });
        String[] mapTabNames = {
            "B\u1ea3n \u0111\u1ed3", "Nhi\u1ec7m v\u1ee5", "Gia t\u1ed9c"
        };
        // Thirteen tips at indices 0 to 12. Adding or removing one changes the length and the
        // indices that any code reading this array sees.
        beanTips = (new String[] {
            "\u0110\u1eadu th\u1ea7n d\u00f9ng \u0111\u1ec3 t\u0103ng KI v\u00e0 HP ngay l\u1eadp t\u1ee9c", "B\u1ea1n ch\u1ec9 mang theo ng\u01b0\u1eddi \u0111\u01b0\u1ee3c 10 h\u1ea1t \u0111\u1eadu. N\u1ebfu mu\u1ed1n mang nhi\u1ec1u h\u01a1n, h\u00e3y xin t\u1eeb b\u1ea1n b\u00e8 trong Bang", "T\u1ea5t c\u1ea3 c\u00e1c s\u00e1ch k\u1ef9 n\u0103ng \u0111\u1ec1u c\u00f3 th\u1ec3 h\u1ecdc mi\u1ec5n ph\u00ed t\u1ea1i Quy L\u00e3o Kame, khi b\u1ea1n c\u00f3 \u0111\u1ee7 \u0111i\u1ec3m ti\u1ec1m n\u0103ng", "B\u1ea1n kh\u00f4ng th\u1ec3 bay, d\u00f9ng k\u1ef9 n\u0103ng, n\u1ebfu h\u1ebft KI", "T\u1ea5n c\u00f4ng qu\u00e1i v\u1eadt c\u00f9ng b\u1ea1n b\u00e8 trong Bang s\u1ebd mang l\u1ea1i nhi\u1ec1u \u0111i\u1ec3m ti\u1ec1m n\u0103ng h\u01a1n \u0111\u00e1nh m\u1ed9t m\u00ecnh", "T\u1eadp luy\u1ec7n v\u1edbi b\u1ea1n b\u00e8 t\u1ea1i khu v\u1ef1c th\u00edch h\u1ee3p s\u1ebd mang l\u1ea1i nhi\u1ec1u \u0111i\u1ec3m ti\u1ec1m n\u0103ng h\u01a1n \u0111\u00e1nh qu\u00e1i v\u1eadt", "Khi \u0111\u01b0\u1ee3c n\u00e2ng c\u1ea5p, \u0111\u1eadu th\u1ea7n s\u1ebd ph\u1ee5c h\u1ed3i nhi\u1ec1u HP v\u00e0 KI h\u01a1n", "V\u00e0o tr\u00f2 ch\u01a1i \u0111\u1ec1u \u0111\u1eb7n m\u1ed7i ng\u00e0y \u0111\u1ec3 nh\u1eadn \u0111\u01b0\u1ee3c Ng\u1ecdc mi\u1ec5n ph\u00ed", "\u0110\u00f9i g\u00e0 s\u1ebd ph\u1ee5c h\u1ed3i 100% HP, KI. C\u00e0 chua ph\u1ee5c h\u1ed3i 100% KI. C\u00e0 r\u1ed1t ph\u1ee5c h\u1ed3i 100% HP", "C\u00e2y \u0111\u1eadu th\u1ea7n k\u1ebft m\u1ed9t h\u1ea1t sau m\u1ed9t th\u1eddi gian, cho d\u00f9 b\u1ea1n \u0111ang offline", "Sau 3 ng\u00e0y kh\u00f4ng tham gia tr\u00f2 ch\u01a1i, b\u1ea1n s\u1ebd b\u1ecb gi\u1ea3m s\u1ee9c m\u1ea1nh do l\u01b0\u1eddi luy\u1ec7n t\u1eadp", "B\u1ea1n s\u1ebd gi\u1ea3m th\u1ec3 l\u1ef1c khi \u0111\u00e1nh qu\u00e1i, nh\u01b0ng s\u1ebd t\u0103ng l\u1ea1i th\u1ec3 l\u1ef1c khi kh\u00f4ng \u0111\u00e1nh n\u1eefa", "Khi n\u00e0o h\u1ebft ng\u1ecdc, b\u1ea1n h\u00e3y \u0111\u1ebfn ch\u1ed7 B\u00f2 M\u1ed9ng"
        });
        classHintMsg = "Sau khi gia nh\u1eadp v\u00e0o l\u1edbp h\u1ecdc, th\u00ec c\u00f3 th\u1ec3 nh\u1eadn nhi\u1ec7m v\u1ee5 t\u1eeb hi\u1ec7u tr\u01b0\u1edfng";
        serialLabel = "S\u1ed1 seri";
        cardCodeLabel = "M\u00e3 th\u1ebb";
        cardTypesLabel = "N\u1ea1p th\u1ebb Vina, Mobi, Viettel, Gate";
        topUpCardLabel = "N\u1ea1p th\u1ebb";
        enterSerialMsg = "Vui l\u00f2ng nh\u1eadp s\u1ed1 serial";
        enterCodeMsg = "Vui l\u00f2ng nh\u1eadp m\u00e3 code";
        billionLabel = "T\u1ec9";
        millionLabel = "Tr";
        // From here, assignments to fields inherited from StringTable, such as menuLabel,
        // clearLabel, continueLabel and chatLabel, are mixed in with private ones. The two kinds
        // differ only in where they are declared and who can read them.
        menuLabel = "Menu";
        closeLabel2 = "\u0110\u00f3ng";
        clearLabel = "X\u00f3a";
        continueLabel = "Ti\u1ebfp t\u1ee5c";
        useWordLabel = "S\u1eed d\u1ee5ng";
        yesLabel = "C\u00f3";
        noLabel = "Kh\u00f4ng";
        exitLabel = "Tho\u00e1t";
        chatLabel = "Chat";
        okLabel = "OK";
        rememberLabel = "Nh\u1edb";
        agreeLabel = "\u0110\u1ed3ng \u00fd";
        cancelWordLabel = "H\u1ee7y";
        chooseWordLabel = "Ch\u1ecdn";
        enterWordLabel = "\u0110i v\u00e0o";
        openLinkLabel = "M\u1edf link";
        createNewLabel = "T\u1ea1o m\u1edbi";
        closeLabel = "\u0110\u00f3ng";
        killLabel = "Ti\u00eau di\u1ec7t";
        captureBeastLabel = "B\u1eaft t\u00e0 th\u00fa";
        goldWordLabel = "v\u00e0ng";
        gemWordLabel = "ng\u1ecdc";
        redGemWordLabel = "h\u1ed3ng ng\u1ecdc";
        // Ends with a space, and startCutLabel on the next line begins with one. Each is written
        // to sit directly next to other text without added spacing.
        pointsHintLabel = "\u0110i\u1ec3m hi\u1ebfu chi\u1ebfn c\u1ee7a b\u1ea1n hi\u1ec7n t\u1ea1i l\u00e0 ";
        startCutLabel = " b\u1eaft \u0111\u1ea7u c\u1eebu s\u00e1t b\u1ea1n";
        notEnoughKiMsg = "Kh\u00f4ng \u0111\u1ee7 KI \u0111\u1ec3 s\u1eed d\u1ee5ng";
        receivedMsg = "B\u1ea1n nh\u1eadn \u0111\u01b0\u1ee3c";
        learnedMsg = "B\u1ea1n h\u1ecdc \u0111\u01b0\u1ee3c ";
        friendWordLabel = "B\u1ea1n b\u00e8";
        enemyWordLabel = "K\u1ebb th\u00f9";
        noFriendLabel = "Kh\u00f4ng c\u00f3 b\u1ea1n b\u00e8";
        chatWorldLabel = "Chat th\u1ebf gi\u1edbi";
        changeTimeLabel = "\u0110\u1ed5i c\u1edd";
        configLabel = "C\u1ea5u h\u00ecnh";
        hdHighLabel = "T\u0103ng \u0111\u1ed3 h\u1ecda (cho m\u00e1y m\u1ea1nh)";
        hdLowLabel = "Gi\u1ea3m \u0111\u1ed3 h\u1ecda (cho m\u00e1y y\u1ebfu)";
        serverNoticeLabel = "Th\u00f4ng b\u00e1o t\u1eeb m\u00e1y ch\u1ee7";
        specialAuraLabel = "H\u00e0o quang \u0111\u1eb7c bi\u1ec7t";
        strongAuraLabel = "H\u00e0o quang s\u1ee9c m\u1ea1nh";
        bigScreenLabel = "M\u00e0n h\u00ecnh l\u1edbn";
        smallScreenLabel = "M\u00e0n h\u00ecnh nh\u1ecf";
        quitScreenMsg = "B\u1ea1n c\u00f3 mu\u1ed1n tho\u00e1t game \u0111\u1ec3 thay \u0111\u1ed5i c\u1ee1 m\u00e0n h\u00ecnh kh\u00f4ng ?";
        treasureLabel = "R\u01b0\u01a1ng \u0111\u1ed3";
        chestWords = (new String[] {
            "R\u01b0\u01a1ng", "\u0110\u1ed3"
        });
        bagWords = (new String[] {
            "H\u00e0nh", "Trang"
        });
        combineWords = (new String[] {
            "K\u1ebft", "h\u1ee3p"
        });
        // itemWords holds the same two words as mapLabel below, and itemReceiveWords those of
        // itemReceiveLabel, each split at the space. chestWords and zoneWords match treasureLabel
        // and zoneLabel except for the case of their second word.
        itemWords = (new String[] {
            "B\u1ea3n", "\u0111\u1ed3"
        });
        itemForWords = (new String[] {
            "Item", "cho"
        });
        itemReceiveWords = (new String[] {
            "Item", "nh\u1eadn"
        });
        zoneWords = (new String[] {
            "Khu", "V\u1ef1c"
        });
        zoneLabel = "Khu v\u1ef1c";
        mapLabel = "B\u1ea3n \u0111\u1ed3";
        itemReceiveLabel = "Item nh\u1eadn";
        receiveLabel = "Nh\u1eadn";
        receiveAllLabel = "Nh\u1eadn t\u1ea5t";
        goToMapMsg = "H\u00e3y \u0111\u1ebfn v\u1ecb tr\u00ed ch\u1edbp nh\u00e1y tr\u00ean b\u1ea3n \u0111\u1ed3 \u0111\u1ec3 l\u00e0m nhi\u1ec7m v\u1ee5";
        // Each of these three notes ends with a newline, so any text appended after one begins on
        // a new line.
        forEarthNote = "D\u00e0nh cho Tr\u00e1i \u0110\u1ea5t\n";
        forNamekNote = "D\u00e0nh cho Nam\u1ebfc\n";
        forXaydaNote = "D\u00e0nh cho Xayda\n";
        powerRequestLabel = "S\u1ee9c m\u1ea1nh y\u00eau c\u1ea7u";
        yourPowerLabel = "S\u1ee9c m\u1ea1nh c\u1ee7a b\u1ea1n";
        usedLabel = "\u0110\u00e3 d\u00f9ng";
        placeLabel = "\u00f4";
        upgradeLabel = "N\u00e2ng c\u1ea5p";
        upgradingLabel = "\u0110ang n\u00e2ng c\u1ea5p";
        assignShortcutLabel = "G\u00e1n \u00f4\nph\u00edm t\u1eaft";
        // Ends with a space after its newline, so a slot number appended directly follows on the
        // second line with a gap.
        enterSlotLabel = "V\u00e0o \u00f4\nth\u1ee9 ";
        // Holds the same words as putInChestLabel on the next line, but with a newline in place of
        // one space, giving a two-line and a one-line form.
        putInBagLabel = "C\u1ea5t v\u00e0o\nr\u01b0\u01a1ng";
        putInChestLabel = "C\u1ea5t v\u00e0o r\u01b0\u01a1ng";
        talkLabel = "N\u00f3i chuy\u1ec7n";
        eatLabel = "H\u1ee5t";
        giveLabel = "Cho";
        receiveWordLabel = "Nh\u1eadn";
        twoTimesLabel = "Nh\u1ea5n 2 l\u1ea7n";
        canLearnLabel = "C\u00f3 th\u1ec3 thu ho\u1ea1ch";
        // Both of these inherited texts end with an open parenthesis and no closing one, so
        // whatever follows them has to supply the rest of the bracketed text.
        pressYLabel = "Nh\u1ea5n Y \u0111\u1ec3 \u0111\u1ed3ng \u00fd (";
        pressHashLabel = "Nh\u1ea5n # \u0111\u1ec3 \u0111\u1ed3ng \u00fd (";
        restartClientMsg = "Xin kh\u1edfi \u0111\u1ed9ng l\u1ea1i game \u0111\u1ec3 c\u1eadp nh\u1eadt d\u1eef li\u1ec7u";
        onlineLabel = "\u0110ang online";
        offlineLabel = "\u0110ang offline";
        friendLabel = "K\u1ebft b\u1ea1n";
        chatPlayerLabel = "Chat player";
        chatWithLabel = "Chat v\u1edbi";
        capsuleGuildLabel = "Capsule cho bang";
        capsulePersonalLabel = "Capsule c\u00e1 nh\u00e2n";
        capsuleClanLabel = "Capsule bang";
        giveBeanLabel = "Cho \u0111\u1eadu";
        receiveBeanLabel = "Nh\u1eadn \u0111\u1eadu";
        askBeanLabel = "Xin \u0111\u1eadu";
        // Starts with a space, so it can be appended straight after a count without extra spacing.
        timesSuffix = " l\u1ea7n";
        receivedWordLabel = "\u0110\u00e3 nh\u1eadn";
        powerWordLabel = "S\u1ee9c m\u1ea1nh";
        createdDateLabel = "Ng\u00e0y gia nh\u1eadp";
        guildLeaderLabel = "Bang ch\u1ee7";
        viceLeaderLabel = "Ph\u00f3 bang";
        powerPointsLabel = "\u0110i\u1ec3m s\u1ee9c m\u1ea1nh";
        // The text equals memberWords below joined with a space, so the two must be reworded
        // together.
        memberLabel = "Th\u00e0nh vi\u00ean";
        memberWords = (new String[] {
            "Th\u00e0nh", "vi\u00ean"
        });
        // Holds the words of clanChatLabel, assigned later, split at the space.
        clanChatWords = (new String[] {
            "Chat", "bang"
        });
        leaveClanWords = (new String[] {
            "R\u1eddi", "bang"
        });
        createClanWords = (new String[] {
            "L\u1eadp", "bang"
        });
        findClanWords = (new String[] {
            "T\u00ecm", "bang"
        });
        sloganWords = (new String[] {
            "Kh\u1ea9u", "hi\u1ec7u"
        });
        iconWords = (new String[] {
            "Bi\u1ec3u", "t\u01b0\u1ee3ng"
        });
        // Holds the words of askBeanLabel split at the space. beanRequestLine, set near the end of
        // the method, repeats the same one-line text.
        requestBeanWords = (new String[] {
            "Xin", "\u0111\u1eadu"
        });
        levelLabel = "C\u1ea5p";
        // Ends with a colon and a space, so a date appended directly reads as the value of this
        // label.
        foundedDateLabel = "Ng\u00e0y th\u00e0nh l\u1eadp: ";
        clanListLabel = "Danh s\u00e1ch bang";
        noClanLabel = "Ch\u01b0a v\u00e0o bang";
        // Five fragments. Entries 1 to 4 begin with a space, so joining all five in order from 0
        // to 4 gives one continuous sentence. Reordering them or dropping one changes the
        // sentence.
        soloClanHintLines = (new String[] {
            "Hi\u1ec7n t\u1ea1i bang ch\u1ec9 c\u00f3", " 1 th\u00e0nh vi\u00ean l\u00e0 b\u1ea1n.", " Xin ch\u1edd c\u00f3 ng\u01b0\u1eddi xin v\u00e0o.", " B\u1ea1n c\u00f3 th\u1ec3 ch\u1ecdn v\u00e0o nh\u00e2n v\u1eadt", " kh\u00e1c \u0111\u1ec3 m\u1eddi h\u1ecd v\u00e0o bang"
        });
        enterClanNameLabel = "Nh\u1eadp t\u00ean bang";
        clanNameLabel = "T\u00ean bang";
        clanChatLabel = "Chat bang";
        enterNewClanNameMsg = "Nh\u1eadp t\u00ean bang c\u1ea7n t\u1ea1o";
        enterClanSloganMsg = "Nh\u1eadp kh\u1ea9u hi\u1ec7u bang";
        // Ends with a space so that text concatenated after it, with no separator, stays apart
        // from the last word.
        joinClanPrompt = "B\u1ea1n c\u00f3 mu\u1ed1n xin v\u00e0o bang ";
        chooseClanIconLabel = "Ch\u1ecdn bi\u1ec3u t\u01b0\u1ee3ng bang";
        // These four clan actions contain a newline, so each spans two lines. demoteLabel and
        // kickMemberLabel just below are single-line.
        requestJoinClanLabel = "Xin v\u00e0o\nbang";
        viewMembersLabel = "Xem th\u00e0nh\nvi\u00ean";
        promoteViceLabel = "Phong\nph\u00f3 bang";
        promoteLeaderLabel = "Phong\nch\u1ee7 bang";
        demoteLabel = "C\u1eaft ch\u1ee9c";
        kickMemberLabel = "Lo\u1ea1i th\u00e0nh vi\u00ean";
        missingClanNameMsg = "B\u1ea1n h\u00e3y nh\u1eadp t\u00ean bang";
        missingClanSloganMsg = "B\u1ea1n h\u00e3y nh\u1eadp kh\u1ea9u hi\u1ec7u bang";
        clanNotFoundMsg = "Kh\u00f4ng t\u00ecm th\u1ea5y bang";
        agoLabel = "tr\u01b0\u1edbc";
        searchingClanLabel = "\u0110ang t\u00ecm bang";
        tradeLabel = "Giao d\u1ecbch";
        // Each Suffix field begins with a space and a lowercase word, so it fits after another
        // text. The matching Label field holds the same words capitalised and without the leading
        // space, for use on its own.
        notLockedTradeSuffix = " ch\u01b0a kh\u00f3a giao d\u1ecbch";
        notLockedTradeLabel = "Ch\u01b0a kh\u00f3a giao d\u1ecbch";
        lockedTradeSuffix = " \u0111\u00e3 kh\u00f3a giao d\u1ecbch";
        lockedTradeLabel = "\u0110\u00e3 kh\u00f3a giao d\u1ecbch";
        lockTradeLabel = "Kh\u00f3a giao d\u1ecbch";
        waitPartnerLockLabel = "Ch\u1edd \u0111\u1ed1i th\u1ee7 kh\u00f3a";
        pressDoneHint = "Nh\u1ea5t n\u00fat 'Xong'";
        doneLabel = "Xong";
        partnerLabel = "\u0110\u1ed1i ph\u01b0\u01a1ng";
        youLabel = "B\u1ea1n";
        lockLabel = "Kh\u00f3a";
        tradeMoneyLabel = "S\u1ed1 ti\u1ec1n giao d\u1ecbch";
        takeOutLabel = "L\u1ea5y ra";
        removeLabel = "B\u1ecf ra";
        // Two embedded newlines give three lines. useToCombineLabel and useToTradeLabel below
        // follow the same three-line pattern.
        useForDiscipleLabel = "S\u1eed d\u1ee5ng\ncho\n\u0111\u1ec7 t\u1eed";
        sellLabel = "B\u00e1n";
        enterTradeMoneyMsg = "Nh\u1eadp s\u1ed1 ti\u1ec1n mu\u1ed1n giao d\u1ecbch";
        enterMoneyLabel = "Nh\u1eadp s\u1ed1 ti\u1ec1n";
        invalidMoneyMsg = "Nh\u1eadp sai s\u1ed1 ti\u1ec1n, vui l\u00f2ng nh\u1eadp l\u1ea1i";
        notEnoughMoneyMsg = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 ti\u1ec1n, vui l\u00f2ng nh\u1eadp l\u1ea1i";
        enterTradeQuantityMsg = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng mu\u1ed1n giao d\u1ecbch";
        enterQuantityLabel = "Nh\u1eadp s\u1ed1 l\u01b0\u1ee3ng";
        invalidQuantityMsg = "Nh\u1eadp sai s\u1ed1 l\u01b0\u1ee3ng, vui l\u00f2ng nh\u1eadp l\u1ea1i";
        itemAlreadyAddedMsg = "\u0110\u00e3 c\u00f3 v\u1eadt ph\u1ea9m n\u00e0y";
        unlockBeforeTradeMsg = "Vui l\u00f2ng m\u1edf kh\u00f3a tr\u01b0\u1edbc khi s\u1eed d\u1ee5ng v\u1eadt ph\u1ea9m \u0111\u1ec3 giao d\u1ecbch";
        baseWord = "g\u1ed1c";
        needWord = "c\u1ea7n";
        // Unlike baseWord and needWord just above, this word is capitalised.
        enoughWord = "\u0110\u1ee7";
        freeLabel = "Mi\u1ec5n ph\u00ed";
        chooseItemLabel = "Ch\u1ecdn v\u1eadt ph\u1ea9m";
        anyLabel = "B\u1ea5t k\u00ec";
        helloMsg = "Xin ch\u00e0o!";
        whatToBuyMsg = "C\u1eadu mu\u1ed1n mua g\u00ec?";
        whatToLearnMsg = "Con mu\u1ed1n h\u1ecdc g\u00ec?";
        confirmTradeMsg = "B\u1ea1n c\u00f3 ch\u1eafc mu\u1ed1n giao d\u1ecbch v\u1edbi nh\u1eefng v\u1eadt ph\u1ea9m tr\u00ean kh\u00f4ng ?";
        learnWithLabel = "H\u1ecdc v\u1edbi";
        buyWithLabel = "Mua b\u1eb1ng";
        exhaustedMsg = "Kh\u00f4ng th\u1ec3 th\u1ef1c hi\u1ec7n khi \u0111ang ki\u1ec7t s\u1ee9c";
        useToCombineLabel = "S\u1eed d\u1ee5ng\n\u0111\u1ec3\nk\u1ebft h\u1ee3p";
        useToTradeLabel = "S\u1eed d\u1ee5ng\n\u0111\u1ec3\ngiao d\u1ecbch";
        notEnoughGemsForWorldChatMsg = "B\u1ea1n kh\u00f4ng \u0111\u1ee7 ng\u1ecdc \u0111\u1ec3 chat k\u00eanh th\u1ebf gi\u1edbi";
        worldChatCostLabel = "Chat k\u00eanh th\u1ebf gi\u1edbi (5 ng\u1ecdc)";
        // Starts with a space, so text concatenated in front of it needs no separator of its own.
        tradeRequestSuffix = " mu\u1ed1n giao d\u1ecbch v\u1edbi b\u1ea1n, b\u1ea1n c\u00f3 \u0111\u1ed3ng \u00fd kh\u00f4ng ?";
        // Ends with a space, and toLevelInfix on the next line has spaces on both ends. For
        // example, prefix + name + toLevelInfix + 3 reads as one sentence that ends in the digit
        // 3, with every word separated.
        justUpgradedPrefix = "B\u1ea1n v\u1eeba n\u00e2ng c\u1ea5p ";
        toLevelInfix = " sang c\u1ea5p ";
        // Unlike the other suffixes in this method, this one starts with a letter rather than a
        // space, so the text placed before it must end with a space.
        potentialWhisSuffix = "ti\u1ec1m n\u0103ng \u0111\u1ebfn Whis h\u1ecdc";
        potentialPointsLabel = "\u0110i\u1ec3m ti\u1ec1m n\u0103ng";
        achievementPointsLabel = "\u0110i\u1ec3m th\u00e0nh t\u00edch";
        increaseWord = "t\u0103ng";
        increaseLabel = "T\u0103ng";
        // The prefixes and infixes in this group each carry their own boundary spaces. The
        // question suffixes that follow start with a space, so prefix + number + infix + number +
        // suffix joins cleanly.
        youOnlyHavePrefix = "B\u1ea1n ch\u1ec9 c\u00f3 ";
        notEnoughPotentialInfix = " \u0111i\u1ec3m ti\u1ec1m n\u0103ng. H\u00e3y luy\u1ec7n t\u1eadp th\u00eam \u0111\u1ec3 c\u00f3 \u0111\u1ee7 ";
        useConfirmPrefix = "B\u1ea1n c\u00f3 mu\u1ed1n d\u00f9ng ";
        potentialToIncreaseInfix = " ti\u1ec1m n\u0103ng \u0111\u1ec3 t\u0103ng v\u00e0o ";
        hpQuestionSuffix = " HP kh\u00f4ng?";
        kiQuestionSuffix = " KI kh\u00f4ng?";
        damageQuestionSuffix = " s\u1ee9c \u0111\u00e1nh kh\u00f4ng?";
        criticalQuestionSuffix = " ch\u00ed m\u1ea1ng kh\u00f4ng?";
        whenHavePrefix = "Khi c\u00f3 ";
        freeUpgradeInfix = " ti\u1ec1m n\u0103ng, b\u1ea1n s\u1ebd \u0111\u01b0\u1ee3c n\u00e2ng c\u1ea5p mi\u1ec5n ph\u00ed ";
        // Begins with a period and a space, so it closes the sentence built from whenHavePrefix
        // and freeUpgradeInfix before starting its own.
        buyManualSuffix = ". Ngo\u00e0i ra b\u1ea1n c\u00f3 th\u1ec3 mua B\u00ed K\u00edp t\u1eeb Ur\u00f4n \u0111\u1ec3 h\u1ecdc nhanh";
        hpLabel = "HP";
        kiLabel = "KI";
        damageLabel = "S\u1ee9c \u0111\u00e1nh";
        armorLabel = "Gi\u00e1p";
        staminaLabel = "Th\u1ec3 l\u1ef1c";
        criticalLabel = "Ch\u00ed m\u1ea1ng";
        skillLevelLabel = "C\u1ea5p \u0111\u1ed9";
        // Ends with a colon and a space, so a cost value can be appended directly.
        kiCostLabel = "KI ti\u00eau hao: ";
        cooldownLabel = "H\u1ed3i chi\u00eau";
        maxLevelReachedMsg = "\u0110\u00e3 \u0111\u1ea1t c\u1ea5p t\u1ed1i \u0111a";
        // Like learnNeedsPrefix below, this ends with a space, and potentialWord has no
        // surrounding spaces. A caller joining them has to supply the space between the number and
        // the word.
        nextLevelNeedsPrefix = "C\u1ea5p k\u1ebf c\u1ea7n ";
        potentialWord = "ti\u1ec1m n\u0103ng";
        notLearnedLabel = "Ch\u01b0a h\u1ecdc";
        learnNeedsPrefix = "\u0110\u1ec3 h\u1ecdc c\u1ea7n ";
        learnLabel = "H\u1ecdc";
        // These three suffixes start without a space, so the text before them must end with one.
        // Each quotes its amount only inside the literal.
        addBaseHpSuffix = "\u0111\u1ec3 t\u0103ng 20 HP g\u1ed1c";
        addBaseMpSuffix = "\u0111\u1ec3 t\u0103ng 20 MP g\u1ed1c";
        addBaseDamageSuffix = "\u0111\u1ec3 t\u0103ng 1 s\u1ee9c m\u1ea1nh g\u1ed1c";
        // A three-by-three table. Like raceNames, it is built as a default first and replaced
        // under variant 7 by another three-by-three table, so indices 0 to 2 remain valid in both
        // dimensions.
        planetNpcNames = (new String[][] {
            {
                "Gohan", "Krillin", "Yamcha"
            }, {
                "\u1ed0c ti\u00eau", "Pocollo", "Kami"
            }, {
                "Ca\u0111ic", "Ra\u0111ic", "Kakalot"
            }
        });
        // This reads GameMidlet.variant again rather than reusing the earlier result. Both tables
        // follow the same variant as long as the field does not change during the call.
        if(GameMidlet.variant == 7)
            planetNpcNames = (new String[][] {
                {
                    "Hango", "Linkhi", "Chayam"
                }, {
                    "Deden", "Cololo", "Mika"
                }, {
                    "Tageve", "Ditra", "Rotkaka"
                }
            });
        questLocationLabel = "\u0110\u1ecba \u0111i\u1ec3m nhi\u1ec7m v\u1ee5";
        noQuestLabel = "Kh\u00f4ng c\u00f3 nhi\u1ec7m v\u1ee5";
        questRewardPrefix = "Ho\u00e0n th\u00e0nh, th\u01b0\u1edfng ";
        achievementQuestLabel = "Nhi\u1ec7m v\u1ee5 th\u00e0nh t\u00edch";
        equipmentLabel = "Trang b\u1ecb";
        whatToDoMsg = "B\u1ea1n mu\u1ed1n l\u00e0m g\u00ec";
        chooseDestinationLabel = "Ch\u1ecdn n\u01a1i mu\u1ed1n \u0111\u1ebfn";
        // selectLabel and selectLabel2 share a literal with chooseWordLabel, assigned earlier. All
        // three are separate fields.
        selectLabel = "Ch\u1ecdn";
        selectLabel2 = "Ch\u1ecdn";
        // A hide/show pair that differs only in one word. Keeping the rest of the wording
        // identical keeps the two options parallel.
        hideWorldChatLabel = "Ch\u1ecdn \u0111\u1ec3 \u1ea9n chat th\u1ebf gi\u1edbi";
        showWorldChatLabel = "Ch\u1ecdn \u0111\u1ec3 hi\u1ec7n chat th\u1ebf gi\u1edbi";
        newPlayLabel = "Ch\u01a1i m\u1edbi";
        playAccountLabel = "Ch\u01a1i TK";
        notRegisteredLabel = "Ch\u01b0a \u0111\u0103ng k\u00fd";
        // Read by other classes; no row above had these texts.
        sendLabel = "G\u1eedi";
        introText = "Ch\u1ea1m v\u00e0o m\u00e0n h\u00ecnh \u0111\u1ec3 di chuy\u1ec3n nh\u00e2n v\u1eadt";
        beanRequestLine = "Xin \u0111\u1eadu";
        // Holds the same words as requestJoinClanLabel, which splits them with a newline. This one
        // is the single-line form.
        joinRequestLine = "Xin v\u00e0o bang";
        basicLabel = "C\u01a1 b\u1ea3n";
        advancedLabel = "N\u00e2ng cao";
        buyLabel = "Mua";
        // Repeats the text of closeLabel and closeLabel2 in a third, independent field.
        shopCloseLabel = "\u0110\u00f3ng";
        shopTitle = "C\u1eeda h\u00e0ng";
        // gemUnitLabel and goldUnitLabel repeat the words in gemWordLabel and goldWordLabel. Each
        // pair is independent, so changing one leaves its twin unchanged.
        gemUnitLabel = "ng\u1ecdc";
        goldUnitLabel = "v\u00e0ng";
        // Five two-word rows at indices 0 to 4, in the same split-in-two form as the other pair
        // tables in this method.
        consignTabTitles = (new String[][] {
            {
                "Trang", "b\u1ecb"
            }, {
                "Ph\u1ee5", "ki\u1ec7n"
            }, {
                "H\u1ed7", "tr\u1ee3"
            }, {
                "Linh", "tinh"
            }, {
                "\u0110ang", "b\u00e1n"
            }
        });
        // The last assignment. Being an unconditional literal, it could sit anywhere in the body.
        // Only the variant-dependent tables depend on order within this method.
        pleaseWaitText = "Vui l\u00f2ng ch\u1edd...";
    }
}
